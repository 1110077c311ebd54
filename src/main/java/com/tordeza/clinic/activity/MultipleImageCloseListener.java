package com.tordeza.clinic.activity;

import android.view.View;

public class MultipleImageCloseListener implements View.OnClickListener {
    final ClinicMultipleImageActivity host;

    MultipleImageCloseListener(ClinicMultipleImageActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        // Any click closes the image screen without setting a result.
        this.host.finish();
    }
}
