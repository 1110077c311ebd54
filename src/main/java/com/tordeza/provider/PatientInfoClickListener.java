/*
 * Opens the patient info screen with the CaseReportPatientInfoModel that PatientInfoAdapter tagged
 * on the clicked text view under R.id.tv_patient_info.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.PatientInfoActivity;
import com.tordeza.model.response.CaseReportPatientInfoModel;

public class PatientInfoClickListener implements View.OnClickListener {

    final PatientInfoAdapter adapter;

    PatientInfoClickListener(PatientInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CaseReportPatientInfoModel patientInfoModel =
                    (CaseReportPatientInfoModel) view.getTag(R.id.tv_patient_info);
        // The model is passed on without a null check, so whatever the adapter stored reaches the
        // activity.
        PatientInfoActivity.start(view.getContext(), patientInfoModel);
    }

}
