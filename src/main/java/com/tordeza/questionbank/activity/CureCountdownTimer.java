/*
 * Countdown that, on each tick, writes the remaining time formatted by CommUtils.formatCureTime
 * into the activity's timeText, and on expiry cancels itself and calls finishWithTimeout on the
 * NewQuestionBankActivity.
 */
package com.tordeza.questionbank.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.tordeza.base.tools.CommUtils;

public class CureCountdownTimer extends CountDownTimer {
    final NewQuestionBankActivity activity;

    CureCountdownTimer(NewQuestionBankActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String timeText = CommUtils.formatCureTime(millisUntilFinished);
        // An empty formatted string leaves the previous text in place rather than blanking the
        // label.
        if (!TextUtils.isEmpty(timeText)) {
            activity.timeText.setText(timeText);
        }
    }

    @Override
    public void onFinish() {
        cancel();
        activity.finishWithTimeout();
    }
}
