/*
 * Click handler that closes the reason-choice screen by finishing the
 * NewClinicChooseReasonNoAccordActivity it holds.
 */
package com.tordeza.clinic.activity;

import android.view.View;

public class NewClinicChooseReasonCloseListener implements View.OnClickListener{
    final NewClinicChooseReasonNoAccordActivity activity;

    NewClinicChooseReasonCloseListener(NewClinicChooseReasonNoAccordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
