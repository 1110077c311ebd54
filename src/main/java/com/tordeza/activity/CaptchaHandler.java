package com.tordeza.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Ticks the captcha countdown of the registration screen: message 0 updates the button once a
 * second while the screen is alive.
 */
class CaptchaHandler extends Handler {
    private final WeakReference<RegisterActivity> activityRef;

    CaptchaHandler(RegisterActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        RegisterActivity activity = activityRef.get();
        if (activity != null && msg.what == 0) {
            activity.updateCountdown();
        }
    }
}
