/*
 * Click handler in FullWebActivity that opens the share dialog by calling showShareDialog, unless
 * an installed patch redirect takes the click first.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FullWebCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FullWebActivity activity;

    FullWebCloseListener(FullWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {v};
        boolean isStatic = false;
        // A non-null redirect that supports this method handles the click instead, and the dialog
        // is then not opened here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3505)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3505);
        } else {
            this.activity.showShareDialog();
        }
    }
}
