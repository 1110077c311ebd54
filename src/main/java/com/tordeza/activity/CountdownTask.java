package com.tordeza.activity;

import com.tordeza.R;

/**
 * Ticks the captcha countdown of FindPasswodActivity once a second: the button shows the seconds
 * left, and at the end it is enabled again with its retry text.
 */
class CountdownTask implements Runnable {
    private final FindPasswodActivity activity;

    CountdownTask(FindPasswodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaButton.setText(activity.countdownSeconds-- + "");
        if (activity.countdownSeconds >= 0) {
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.captchaButton.setEnabled(true);
            activity.captchaButton.setText(R.string.get_captcha_again);
            activity.countdownSeconds = 60;
        }
    }
}
