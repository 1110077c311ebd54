package com.tordeza.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时控件: shows the time left until an exam starts or ends, as "d天 hh:mm:ss" (the day part only
 * when a day or more is left). It runs its own timer after start(), or is fed by updateTime().
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onCountdownEnd(CountdownView view);
    }

    OnCountdownEndListener onCountdownEndListener;

    private ViewCountdownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     *
     * @param millisInFuture 剩余毫秒数
     */
    public void start(long millisInFuture) {
        stop();
        if (millisInFuture <= 0) {
            showFinished();
            return;
        }
        timer = new ViewCountdownTimer(this, millisInFuture, 1000);
        timer.start();
    }

    /**
     * 停止倒计时, the shown time stays as it is.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Shows the given time left, from a timer outside this view.
     */
    public void updateTime(long millisUntilFinished) {
        showRemainingTime(millisUntilFinished);
    }

    void showRemainingTime(long millisUntilFinished) {
        long seconds = Math.max(0, millisUntilFinished) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0) {
            setText(String.format(Locale.CHINA, "%d天 %02d:%02d:%02d", days, hours, minutes, secs));
        } else {
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs));
        }
    }

    void showFinished() {
        showRemainingTime(0);
    }
}
