/*
 * Dialog OK handler: it closes the dialog, shows loading and asks the request helper to finish the
 * cure for the activity's patient and user.
 */
package com.tordeza.activity;

import android.content.DialogInterface;

/**
 * OK of the virtual clinic's end-of-cure question: ends the cure.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity's fields are read at click time, so values set after construction are the ones
     * used.
     */
    private final VirtualClinicActivity activity;

    ConfirmClickListener(VirtualClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showLoading();
        activity.requestHelper.finishCure(activity.patientId, activity.userId);
    }
}
