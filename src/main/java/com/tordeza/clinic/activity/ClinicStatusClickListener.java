/*
 * Click handler that starts the status screen's slide-out by calling the activity's slideOut.
 */
package com.tordeza.clinic.activity;

import android.view.View;

public class ClinicStatusClickListener implements View.OnClickListener {
    final ClinicStatusActivity activity;

    ClinicStatusClickListener(ClinicStatusActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.slideOut();
    }
}
