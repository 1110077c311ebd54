/*
 * Adds one second to the host activity's createTimeMillis on each run and writes the formatted
 * elapsed time into its timer text.
 */
package com.tordeza.clinic.activity;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.ClinicResourceIds;

public class MainTimerTask implements Runnable {
    final ClinicMainActivity.TimerTickTask outerTask;

    MainTimerTask(ClinicMainActivity.TimerTickTask timerTickTask) {
        this.outerTask = timerTickTask;
    }

    @Override
    public void run() {
        this.outerTask.outer.createTimeMillis = this.outerTask.outer.createTimeMillis + 1000L;
        String str = CommUtils.formatCureTime(this.outerTask.outer.createTimeMillis);
        // The formatted time fills the placeholder of the clinic_main_timer string resource
        // through getString's format arguments.
        this.outerTask.outer.timerText.setText(this.outerTask.outer.getString(ClinicResourceIds.StringRes.clinic_main_timer, new Object[]{str}));
    }
}
