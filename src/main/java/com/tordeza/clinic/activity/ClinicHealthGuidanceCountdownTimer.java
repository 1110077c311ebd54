/*
 * Countdown timer for the health guidance screen: each tick passes the remaining milliseconds to
 * the activity's time text update, and when time runs out it calls the activity's timeout handler.
 */
package com.tordeza.clinic.activity;

import android.os.CountDownTimer;

public class ClinicHealthGuidanceCountdownTimer extends CountDownTimer {
    final ClinicHealthGuidanceActivity activity;

    ClinicHealthGuidanceCountdownTimer(ClinicHealthGuidanceActivity activity
            , long millisInFuture, long countDownInterval) {
        // Both the total length and the tick interval are in milliseconds, as CountDownTimer
        // expects.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.updateTimeText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        activity.onTimeOut();
    }
}
