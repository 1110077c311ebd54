package com.tordeza.activity;

/**
 * Runs once the code for the phone to bind has been sent: disables the button and starts the
 * countdown.
 */
public class DiagnosisCallback implements Runnable {
    final BindPhoneActivity activity;

    DiagnosisCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.captchaButton.setEnabled(false);
        activity.handler.sendEmptyMessage(0);
    }
}
