package com.tordeza.activity;

import java.util.TimerTask;

/**
 * The virtual clinic's clock: each run ticks it on the main thread.
 */
class ClinicTimerTask extends TimerTask {
    private final VirtualClinicActivity activity;

    ClinicTimerTask(VirtualClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(ClinicHandler.TICK);
    }
}
