/*
 * Starts the captcha countdown on the find-password screen. It disables the captcha button, sets
 * its background to btn_auth_code and queues message 0 on the countdown handler.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewFindPassWordCountdownRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewFindPassWordActivity activity;

    NewFindPassWordCountdownRunnable(NewFindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3821)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3821);
            return;
        }
        activity.captchaButton.setEnabled(false);
        activity.captchaButton.setBackgroundResource(R.drawable.btn_auth_code);
        // The message is delayed by 1000 ms, so the handler first sees it one second after the
        // button is disabled.
        activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }
}
