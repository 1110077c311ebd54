package com.tordeza.activity;

import android.content.DialogInterface;

/**
 * Cancel of the virtual clinic's end-of-cure question: only closes the question.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(VirtualClinicActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
