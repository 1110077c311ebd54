/*
 * Countdown timer that hands each tick's remaining milliseconds to the host's updateTimer and
 * calls onTimeOver when it ends; the constructor sets its length and tick interval.
 */
package com.tordeza.clinic.activity;

import android.os.CountDownTimer;

public class MainCountDownTimer extends CountDownTimer {
    final ClinicMainActivity host;

    MainCountDownTimer(ClinicMainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = activity;
    }

    @Override
    public void onFinish() {
        this.host.onTimeOver();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.host.updateTimer(millisUntilFinished);
    }
}
