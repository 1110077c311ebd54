/*
 * Handles the update button of a VersionUpdateDialog: it notifies the dialog's IClickItemListener
 * with position 0 if one is set, dismisses the dialog, and shows the upload_downing toast.
 */
package com.tordeza.view;

import android.view.View;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VersionUpdateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VersionUpdateDialog dialog;

    VersionUpdateClickListener(VersionUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6523)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6523);
            return;
        }
        if (dialog.listener != null) {
            dialog.listener.clickItem(view, 0);
        }
        // The toast uses the dialog's stored context and appears even when no listener is set.
        dialog.dismiss();
        CommUtils.showToast(dialog.context, R.string.upload_downing);
    }
}
