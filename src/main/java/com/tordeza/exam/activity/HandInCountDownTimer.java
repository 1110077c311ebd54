/*
 * Counts down the remaining exam time on the detail screen's submit button. When time runs out, it
 * hides any anti-cheat dialog and shows the time-out hand-in wait dialog.
 */
package com.tordeza.exam.activity;

import android.os.CountDownTimer;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.exam.ExamResources.ExamStringRes;

/**
 * 考试按钮的倒计时
 */
public class HandInCountDownTimer extends CountDownTimer {

    final CaseExamDetailActivity activity;

    HandInCountDownTimer(CaseExamDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick rewrites the label with the remaining milliseconds, formatted.
        activity.submitButton.setText(
                activity.getString(ExamStringRes.exam_hand_in_time, CommUtils.formatCureTime(millisUntilFinished)));
    }

    @Override
    public void onFinish() {
        if (1 == activity.antiCheatType) {
            activity.hidePreventCheatDialog();
        }
        activity.presenter.showWaitDialog(ExamStringRes.exam_hand_in_by_time_out);
    }

}
