/*
 * Adds 1000 ms to the host activity's createTime on each run and shows the new value, formatted by
 * CommUtils.formatCureTime, in its time text view.
 */
package com.tordeza.clinic.activity;

import com.tordeza.base.tools.CommUtils;

public class GuidanceTimerTask implements Runnable {
    final ClinicHealthGuidanceActivity.CountdownTask outerTask;

    GuidanceTimerTask(ClinicHealthGuidanceActivity.CountdownTask countdownTask) {
        this.outerTask = countdownTask;
    }

    @Override
    public void run() {
        this.outerTask.outer.createTime = this.outerTask.outer.createTime + 1000L;
        String str = CommUtils.formatCureTime(this.outerTask.outer.createTime);
        this.outerTask.outer.timeText.setText(str);
    }
}
