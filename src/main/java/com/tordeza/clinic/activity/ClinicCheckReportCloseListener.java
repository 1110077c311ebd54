/*
 * Click handler that closes the check report screen by finishing the activity it was created with.
 */
package com.tordeza.clinic.activity;

import android.view.View;

public class ClinicCheckReportCloseListener implements View.OnClickListener{
    final ClinicCheckReportActivity activity;

    ClinicCheckReportCloseListener(ClinicCheckReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
