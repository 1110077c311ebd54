/*
 * Progress bar that fills from 0 to a fixed maximum of 10000 over a set duration, 3000 ms unless
 * setTime changes it. start posts a message to a ProgressHandler, and each message runs tick. tick
 * adds stepValue and, until the maximum is reached, posts the next message 20 ms later, so the
 * chain keeps itself going. finish jumps straight to the maximum and removes any pending message,
 * which ends the chain.
 */
package com.tordeza.clinic.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 实现倒计时进度条效果
 * 默认时长3秒
 */
public class ClinicProgressBar extends ProgressBar {

    private ProgressHandler handler;

    /**
     * Running total kept in this class; setProgress only copies it into the ProgressBar.
     */
    private int progress = 0;
    private int duration = 3000;
    private int stepValue;
    private int loopCount = 1;

    public ClinicProgressBar(Context context) {
        super(context);
        init();
    }

    public ClinicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClinicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1069)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1069);
            return;
        }
        handler = new ProgressHandler(this);
        setMax(10000);
        setProgress(0);
        // The number of 20 ms ticks is duration / 20, and stepValue splits 10000 across them using
        // integer division. With the default 3000 ms this gives 150 ticks and stepValue = 10000 /
        // 150 = 66. Reaching 10000 then takes 152 ticks (66 × 152 = 10032), about 3.02 s.
        stepValue = 10000 / (duration / 20);
    }

    public void start() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1070)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1070);
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    public void finish() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1071)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1071);
            return;
        }
        setProgress(10000);
        handler.removeCallbacksAndMessages(null);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public void setTime(int duration) {
        this.duration = duration;
        // Recomputes the step the same way init does. For example, 5000 ms gives 250 ticks and a
        // step of 40, which reaches 10000 exactly on the 250th tick.
        stepValue = 10000 / (duration / 20);
    }

    private void tick() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,1072)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,1072);
            return;
        }
        progress += stepValue;
        // Once the total reaches or passes the maximum, the bar is clamped to 10000 and no further
        // message is posted, so the chain stops by itself.
        if (progress >= 10000) {
            setProgress(10000);
        } else {
            setProgress(progress);
            Message msg = handler.obtainMessage();
            handler.sendMessageDelayed(msg, 20);
        }
    }

    static class ProgressHandler extends Handler {
        /**
         * The handler holds the bar only weakly, so a pending delayed message does not keep the
         * view alive. If the bar has been collected, the message does nothing and the chain ends.
         */
        private WeakReference<ClinicProgressBar> progressBarRef;
        ProgressHandler(ClinicProgressBar progressBar) {
            progressBarRef = new WeakReference<>(progressBar);
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg},this,changeQuickRedirect,false,1068)){
                PatchProxy.accessDispatchVoid(new Object[]{msg},this,changeQuickRedirect,false,1068);
                return;
            }
            super.handleMessage(msg);
            ClinicProgressBar progressBar = progressBarRef.get();
            if (progressBar != null) {
                progressBar.tick();
            }
        }
    }

}
