/*
 * Disables and restyles the captcha button, then sends an empty message 0 to the activity's
 * countdownHandler.
 */
package com.tordeza.activity;

import com.tordeza.R;

public class ThirdLoginAuthCodeCountdownTask implements Runnable {
    final ThirdLoginPhoneBandActivity activity;

    ThirdLoginAuthCodeCountdownTask(ThirdLoginPhoneBandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaButton.setEnabled(false);
        activity.captchaButton.setBackgroundResource(R.drawable.btn_auth_code);
        activity.countdownHandler.sendEmptyMessage(0);
    }
}
