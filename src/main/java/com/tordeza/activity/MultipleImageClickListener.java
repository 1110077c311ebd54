/*
 * Closes the multiple-image activity when its view is clicked, unless a hot patch registered
 * through PatchProxy takes the call first.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MultipleImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MultipleImageActivity activity;

    MultipleImageClickListener(MultipleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A set redirect that supports this method receives the click instead, and finish is
        // skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3763)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3763);
            return;
        }
        activity.finish();
    }
}
