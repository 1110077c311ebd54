/*
 * Click handler for the viewer's back button: it keeps the activity it was created with and
 * finishes that activity on any click, unless a Robust patch takes over onClick.
 */
package com.tordeza.base.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MultipleImageBackListener implements
        android.view.View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MultipleImageActivity activity;

    /**
     * Package-private; MultipleImageActivity.initView creates one for each activity instance.
     */
    MultipleImageBackListener(MultipleImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1756)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1756);
            return;
        }
        this.activity.finish();
    }
}
