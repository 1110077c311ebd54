/*
 * Countdown timer that forwards each tick's remaining milliseconds to its CountdownView. When the
 * countdown finishes, it shows the finished state and then calls the end listener if one is set.
 */
package com.tordeza.exam.view;

public class ViewCountdownTimer extends BaseCountdownTimer {
    final CountdownView countdownView;

    ViewCountdownTimer(CountdownView countdownView, long millisInFuture,
                       long interval) {
        super(millisInFuture, interval);
        this.countdownView = countdownView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdownView.showRemainingTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        countdownView.showFinished();
        if (null != countdownView.onCountdownEndListener)
            countdownView.onCountdownEndListener.onCountdownEnd(countdownView);
    }
}
