/*
 * Starts the captcha countdown on RegisterOfSetAccountActivity: it disables the activity's
 * captchaButton, gives it the btn_auth_code background, and sends empty message 0 to the
 * activity's countdownHandler one second later.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthCodeCountdownRunnable implements Runnable {

    /**
     * Robust hot-patch hook shared by all instances; when it is set and PatchProxy reports run as
     * patched, the patch runs instead and the button is not touched.
     */
    public static ChangeQuickRedirect quickRedirect;
    final RegisterOfSetAccountActivity activity;

    AuthCodeCountdownRunnable(RegisterOfSetAccountActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4047)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4047);
            return;
        }
        activity.captchaButton.setEnabled(false);
        activity.captchaButton.setBackgroundResource(R.drawable.btn_auth_code);
        // The delay is in milliseconds, so the first message arrives 1000 ms after the button has
        // been disabled.
        activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

}
