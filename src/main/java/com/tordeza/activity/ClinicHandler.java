package com.tordeza.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the virtual clinic's background results on the main thread: the clock's tick and the end
 * of loading.
 */
class ClinicHandler extends Handler {
    static final int TICK = 1;
    static final int LOADED = 2;

    private final VirtualClinicActivity activity;

    ClinicHandler(VirtualClinicActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TICK:
                // The visit's time so far: what the server had counted plus the time on this page.
                long seconds = activity.cureTime + (System.currentTimeMillis() - activity.startTime) / 1000;
                activity.timerText.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                break;
            case LOADED:
                activity.dismissLoadingView();
                break;
        }
    }
}
