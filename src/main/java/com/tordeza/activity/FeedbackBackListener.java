/*
 * Click handler that closes FeedbackActivity by calling finish, unless an installed patch redirect
 * takes the click first.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedbackBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;

    FeedbackBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {v};
        boolean isStatic = false;
        // A non-null redirect that supports this method handles the click instead, and finish is
        // then not called here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3029)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3029);
        } else {
            this.activity.finish();
        }
    }
}
