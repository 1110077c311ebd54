package com.tordeza.exam.view;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 计时器的消息处理 <br>
 * 由 {@see BaseCountdownTimer} 使用
 */
public class TimerHandler extends Handler{
	public static ChangeQuickRedirect changeQuickRedirect;

	final BaseCountdownTimer timer;

	TimerHandler(BaseCountdownTimer timer) {
		this.timer = timer;
    }

	@Override
	public void handleMessage(Message msg) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1509)) {
			PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1509);
			return;
		}
		// Holds the timer's lock so the cancelled/stopped check and the rescheduling below run as
		// one step against other code locking the same timer.
		synchronized (timer) {
			if (timer.cancelled || timer.stopped) {
				return;
			}

			final long millisLeft = timer.endTime - SystemClock.elapsedRealtime();

			// Finishing posts no further message, so the ticking ends here.
			if (millisLeft <= 0) {
				timer.onFinish();
			} else {
				long lastTickStart = SystemClock.elapsedRealtime();
				timer.onTick(millisLeft);

				// take into account user's onTick taking time to execute
				long delay = lastTickStart + timer.interval - SystemClock.elapsedRealtime();

				// special case: user's onTick took more than interval to
				// complete, skip to next interval
				while (delay < 0) delay += timer.interval;

				// Example: interval 1000 ms, onTick ran 2300 ms, delay goes -1300, -300, 700.
				sendMessageDelayed(obtainMessage(1), delay);
			}
		}
	}
}
