/*
 * Click handler for the dialog's close control: a click dismisses the EnterExamDialog it was built
 * with, unless an installed Robust patch redirect takes the call instead.
 */
package com.tordeza.exam.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关闭按钮的点击监听 <br>
 * 由 {@see EnterExamDialog} 使用
 */

public class CloseButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterExamDialog dialog;

    CloseButtonListener(EnterExamDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1516)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1516);
        } else {
            // Dismissing also drops the shared instance, so the next getInstance call builds a new
            // dialog.
            dialog.dismissDialog();
        }
    }
}
