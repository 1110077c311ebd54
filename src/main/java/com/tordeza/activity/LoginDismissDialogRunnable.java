/*
 * Dismisses the login activity's captcha dialog, as a Runnable task, if the dialog is still
 * showing.
 */
package com.tordeza.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginDismissDialogRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginActivity activity;

    LoginDismissDialogRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3610)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3610);
            return;
        }
        // The isShowing check turns a repeated or late run into a no-op once the dialog is already
        // closed.
        if (activity.captchaDialog.isShowing()) {
            activity.captchaDialog.dismiss();
        }
    }
}
