/*
 * Starts the captcha countdown on the bind-phone validation screen. It disables the captcha
 * button, swaps its background and sends message 0 to the activity's countdown handler.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyBindPhoneCountdownRunnable implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;

    final ModifyBindPhoneForValidateActivity activity;

    ModifyBindPhoneCountdownRunnable(ModifyBindPhoneForValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3734)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3734);
            return;
        }
        // The button is disabled before the message is queued, so it stops taking taps before the
        // handler starts. Message 0 is sent at once, with no delay.
        activity.captchaButton.setEnabled(false);
        activity.captchaButton.setBackgroundResource(R.drawable.bg_blue_rectangle_solid_light_blue);
        activity.countDownHandler.sendEmptyMessage(0);
    }
}
