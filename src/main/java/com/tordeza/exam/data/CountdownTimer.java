/*
 * Per-exam countdown that pushes the remaining time to a bound CountdownView and tells an
 * ExpiryListener the exam id once less than one second remains. The view is updated only while its
 * tag string equals this exam's id, so a view rebound to another exam is left alone.
 */
package com.tordeza.exam.data;

import com.tordeza.exam.model.entry.ExamInfoModel;
import com.tordeza.exam.view.BaseCountdownTimer;
import com.tordeza.exam.view.CountdownView;

import java.util.HashMap;

public class CountdownTimer extends BaseCountdownTimer {

    public interface ExpiryListener {
        void onExpired(String id);
    }

    private ExamInfoModel examInfo;
    private CountdownView countdownView;

    /**
     * Map created empty for each instance; onFinish removes this exam's id from it.
     */
    private HashMap<String, CountdownTimer> timers;
    private ExpiryListener listener;

    public CountdownTimer(long millisInFuture, long countDownInterval, ExamInfoModel examInfo) {
        super(millisInFuture, countDownInterval);
        this.examInfo = examInfo;
        timers = new HashMap<>();

    }

    public void setListener(ExpiryListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public void setCountdownView(CountdownView countdownView) {
        this.countdownView = countdownView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Negative remainders are clamped to 0 so the view never shows a negative time.
        if (millisUntilFinished < 0) {
            millisUntilFinished = 0;
        }
        if (countdownView != null) {
            if (countdownView.getTag().toString().equals(examInfo.getExam_id())) {
                countdownView.updateTime(millisUntilFinished);
            }
        }

        // Nothing here records that the listener was already told, so each tick under 1000 ms
        // calls it again.
        if (millisUntilFinished < 1000) {
            // 剩余不足一秒，通知监听者考试ID
            if (listener != null) {
                listener.onExpired(examInfo.getExam_id());
            }
        }
    }

    @Override
    public void onFinish() {
        if (countdownView != null) {
            if (countdownView.getTag().toString().equals(examInfo.getExam_id())) {
                countdownView.updateTime(0);
            }
        }
        // 把其它数据去除
        timers.remove(examInfo.getExam_id());
    }
}
