/*
 * Creates a loading dialog, shows it at once and returns it. Touching outside it does not cancel
 * it, and the Back key is swallowed.
 */
package com.tordeza.clinic.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingDialog2 {
    public static ChangeQuickRedirect redirect;

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog;
        if (redirect != null && PatchProxy.isSupport(new Object[]{context}, null, redirect, true, 1067)) {
            dialog = (Dialog) PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, 1067);
        } else {
            dialog = new AlertDialog.Builder(context,
                    ClinicResourceIds.StyleRes.LoadingDialog)
                    .create();
            // show comes before setContentView because an AlertDialog installs its own content
            // when first shown, which would replace a layout set earlier.
            dialog.show();
            dialog.setContentView(ClinicResourceIds.LayoutRes.dialog_clinic_loading);
            dialog.setCanceledOnTouchOutside(false);
            // With Back presses swallowed, the caller must dismiss the returned dialog itself.
            dialog.setOnKeyListener(new BackKeyListener());
        }

        return dialog;
    }
}
