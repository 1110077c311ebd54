/*
 * Click listener that passes any click on its view to the host's finishAfterTimeOver, whichever
 * view was clicked.
 */
package com.tordeza.clinic.activity;

import android.view.View;

public class MainClickListener implements View.OnClickListener {
    final ClinicMainActivity host;

    MainClickListener(ClinicMainActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        this.host.finishAfterTimeOver();
    }
}
