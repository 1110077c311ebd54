package com.tordeza.exam.view;

import android.os.Handler;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Schedule a countdown until a time in the future, with regular notifications on intervals along the way.
 * <p>
 * Example of showing a 30 second countdown in a text field:
 * <p>
 * <pre class="prettyprint">
 * new BaseCountdownTimer(30000, 1000) {
 *
 *     public void onTick(long millisUntilFinished) {
 *         mTextField.setText("seconds remaining: " + millisUntilFinished / 1000);
 *     }
 *
 *     public void onFinish() {
 *         mTextField.setText("done!");
 *     }
 *  }.start();
 * </pre>
 */
public abstract class BaseCountdownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final long totalMillis;
    final long interval;
    long endTime;
    boolean cancelled = false;
    boolean stopped = false;
    private Handler handler = new TimerHandler(this);

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()} until the countdown is done and
     *                          {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public BaseCountdownTimer(long millisInFuture, long countDownInterval) {
        // Intervals above 1000 ms add 15 ms to the total. So (60000, 2000) runs for 60015 ms,
        // while (60000, 1000) stays at 60000.
        this.totalMillis = countDownInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.interval = countDownInterval;
    }


    private synchronized BaseCountdownTimer scheduleTick(final long millisInFuture) {
        // When a patch redirect is installed and supports this method, the call goes to it and the
        // body below is skipped. The same check guards start and cancel.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(millisInFuture)}, this, changeQuickRedirect, false, 1510)) {
            return ((BaseCountdownTimer) PatchProxy.accessDispatch(new Object[]{new Long(millisInFuture)}, this, changeQuickRedirect, false, 1510));
        }
        // Clearing cancelled lets the timer start again after cancel(). A duration of zero or less
        // calls onFinish at once, on the calling thread, with no onTick.
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // the end time holds if the user changes the clock.
            endTime = SystemClock.elapsedRealtime() + millisInFuture;
            // Message code 1 is the same code that cancel() removes.
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }


    /**
     * Start the countdown.
     */
    public synchronized final void start() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1511)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 1511);
            return;
        }
        // Each start counts the full totalMillis from the moment of the call.
        scheduleTick(totalMillis);
    }


    /**
     * Cancel the countdown.
     */
    public synchronized final void cancel() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1512)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 1512);
            return;
        }
        // Cancelling never calls onFinish.
        cancelled = true;
        handler.removeMessages(1);
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);


    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
