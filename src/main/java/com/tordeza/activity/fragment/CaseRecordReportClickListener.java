package com.tordeza.activity.fragment;

import android.text.TextUtils;
import android.view.View;

import com.tordeza.base.tools.RouterUtils;

/**
 * "Score detail" on the record tab: opens the report of the user's best attempt.
 */
public class CaseRecordReportClickListener implements View.OnClickListener {
    final CaseRecordFragment fragment;

    CaseRecordReportClickListener(CaseRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(fragment.patientId)) {
            RouterUtils.goToCaseReport(v.getContext(), fragment.patientId, RouterUtils.RouterConstants.PATIENT_TYPE_NORMAL);
        }
    }
}
