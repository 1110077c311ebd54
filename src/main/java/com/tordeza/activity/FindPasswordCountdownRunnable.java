/*
 * Starts the captcha countdown on FindPasswordActivity by disabling getCaptchaButton and sending
 * message 0 to the activity's countdownHandler, which must already exist when this runs.
 */
package com.tordeza.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindPasswordCountdownRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FindPasswordActivity activity;

    FindPasswordCountdownRunnable(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Object[] args = {};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3046)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3046);
            return;
        }
        // The button is disabled before the handler message is sent, so it cannot be pressed again
        // in between.
        this.activity.getCaptchaButton.setEnabled(false);
        this.activity.countdownHandler.sendEmptyMessage(0);
    }
}
