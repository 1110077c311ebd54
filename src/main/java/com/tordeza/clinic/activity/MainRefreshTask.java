/*
 * Runnable that asks the host activity to show its bottom guide each time it runs.
 */
package com.tordeza.clinic.activity;

public class MainRefreshTask implements Runnable {
    final ClinicMainActivity host;

    MainRefreshTask(ClinicMainActivity activity) {
        this.host = activity;
    }

    @Override
    public void run() {
        this.host.showBottomGuide();
    }
}
