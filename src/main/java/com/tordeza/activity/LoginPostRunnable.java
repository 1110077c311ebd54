/*
 * Clears the phone input on the login activity when run as a task; a supporting patch may run in
 * its place.
 */
package com.tordeza.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginPostRunnable implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginActivity activity;

    LoginPostRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With a supporting redirect set, the patch runs instead and clearPhone is not called.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3609)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3609);
            return;
        }
        activity.clearPhone();
    }
}
