/*
 * Handles the confirm button of a TypeSelectDialog: it passes the dialog's selected array to
 * confirmListener if one is set, and then dismisses the dialog either way.
 */
package com.tordeza.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TypeSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final TypeSelectDialog dialog;

    TypeSelectClickListener(TypeSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6428)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6428);
            return;
        }
        if (dialog.confirmListener != null) {
            // The listener gets the dialog's own array rather than a copy, so later toggles in the
            // dialog change what it holds.
            dialog.confirmListener.onConfirm(dialog.selected);
        }
        dialog.dismiss();
    }
}
