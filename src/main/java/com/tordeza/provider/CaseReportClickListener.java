/*
 * Opens the case report screen for a tapped case row, following the same exam-status rules as the
 * paper listener. It reads the CaseReportCaseDetailModel that CaseReportAdapter tagged on the row
 * root and takes examStatus, finishState and subState from the item it was built with. Each
 * opening path needs a non-empty patient id and otherwise shows the case_report_empty_patient
 * toast.
 */
package com.tordeza.provider;

import android.text.TextUtils;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.CaseReportActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.CaseReportCaseDetailModel;

public class CaseReportClickListener implements View.OnClickListener {

    final CaseReportAdapter adapter;
    final CaseReportAdapter.CaseReportItem item;

    CaseReportClickListener(CaseReportAdapter adapter, CaseReportAdapter.CaseReportItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a case model, so this listener is only attached to case rows. The guide
        // and audience flags are read up front because every opening path passes them on.
        CaseReportCaseDetailModel caseDetailModel = (CaseReportCaseDetailModel) view.getTag();
        int exist_guide = caseDetailModel.getExist_guide();
        int case_for_people = caseDetailModel.getCase_for_people();

        // Status 1 always blocks, status 2 opens, and status 3 opens only when finishState is 2.
        // Status 4 opens only when subState is 1, and otherwise, like any other status, does
        // nothing.
        if (item.examStatus == 1) {
            CommUtils.showToast(view.getContext().getApplicationContext(), R.string.exam_nolook_answer);
        }else if(item.examStatus == 2){  //开放查看

            if (TextUtils.isEmpty(caseDetailModel.getPatient_id())) {
                CommUtils.showToast(view.getContext().getApplicationContext(), R.string.case_report_empty_patient);
            } else {
                CaseReportActivity.startWithTitle(view.getContext(),
                        caseDetailModel.getPatient_id(), caseDetailModel.getCase_name(), exist_guide, case_for_people);
            }
        }else if (item.examStatus == 3){  //需要交卷后查看
            if (item.finishState == 2){  //答题完成
                if (TextUtils.isEmpty(caseDetailModel.getPatient_id())) {
                    CommUtils.showToast(view.getContext().getApplicationContext(), R.string.case_report_empty_patient);
                } else {
                    CaseReportActivity.startWithTitle(view.getContext(),
                            caseDetailModel.getPatient_id(), caseDetailModel.getCase_name(), exist_guide, case_for_people);
                }
            }else {  //尚未完成
                CommUtils.showToast(view.getContext().getApplicationContext(), R.string.exam_nofinish_answer);
            }
        }else if (4 == item.examStatus){
            if (1 == item.subState){
                if (TextUtils.isEmpty(caseDetailModel.getPatient_id())) {
                    CommUtils.showToast(view.getContext().getApplicationContext(), R.string.case_report_empty_patient);
                } else {
                    CaseReportActivity.startWithTitle(view.getContext(),
                            caseDetailModel.getPatient_id(), caseDetailModel.getCase_name(), exist_guide, case_for_people);
                }
            }
        }

    }

}
