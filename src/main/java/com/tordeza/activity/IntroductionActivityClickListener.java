/*
 * Closes the introduction activity when its view is clicked, unless a hot patch registered through
 * PatchProxy takes the call first.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntroductionActivityClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final IntroductionActivity activity;

    IntroductionActivityClickListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A set redirect that supports this method receives the click instead, and the activity
        // stays open.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3583)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3583);
            return;
        }
        activity.finish();
    }
}
