/*
 * Manages one AlertDialog held in a static field that every subclass instance shares. createDialog
 * builds and shows a new dialog only when none is showing, and sizes its window to 80% of the
 * screen width. dismissDialog or the dialog's own dismiss listener clears the field again. Each
 * method first hands the call to a Robust patch through PatchProxy when changeQuickRedirect is set
 * and the patch supports it. Subclasses supply initView and setOnClickListener, which this class
 * never calls itself.
 */
package com.tordeza.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.tordeza.base.R;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so all subclasses and instances share a single dialog slot; calling createDialog
     * while any of them is showing does nothing.
     */
    protected static AlertDialog dialog;

    public void createDialog(Context mContext) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[] { mContext }, this, changeQuickRedirect, false, 2166)) {
            PatchProxy.accessDispatchVoid(new Object[] { mContext }, this, changeQuickRedirect, false, 2166);
        } else if (dialog == null || !dialog.isShowing()) {
            initDialog(mContext);
        }
    }

    private void initDialog(Context mContext) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[] { mContext }, this, changeQuickRedirect, false, 2167)) {
            PatchProxy.accessDispatchVoid(new Object[] { mContext }, this, changeQuickRedirect, false, 2167);
        } else {
            dialog = new AlertDialog.Builder(mContext, R.style.BaseDialog).create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Clears the field only if the dismissed dialog is still the one stored, so a
                    // late dismiss of an older dialog cannot wipe out a newer one that replaced
                    // it.
                    if (dialog == d) {
                        dialog = null;
                    }
                }
            });
            dialog.show();
            // The width is changed after show(); if getWindowWidth returns 1080, the window width
            // becomes (int)(0.8 × 1080) = 864.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // dialog takes 80% of the screen width
            layoutParams.width = ((int)(0.8D * CommUtils.getWindowWidth(mContext)));
            window.setAttributes(layoutParams);
        }
    }

    public void dismissDialog()
    {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2168))
        {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2168);
            return;
        }
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
            // Cleared here directly, without relying on the dismiss listener, so dialog is null as
            // soon as this call returns.
            dialog = null;
        }
    }

    public abstract void initView();

    public abstract void setOnClickListener();
}
