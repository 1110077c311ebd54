/*
 * Callbacks a case screen implements for case lists, patient info, submit progress and result,
 * loading state, messages, and the empty or failed query states.
 */
package com.tordeza.exam.callback;

import com.tordeza.exam.model.response.ExamCaseListModel;
import com.tordeza.exam.model.response.PatientInfoResModel;

public interface ExamCaseView {
    void showCaseList(ExamCaseListModel caseList);

    void showEmpty();

    void queryFailure();

    void showToast(String msg);

    void showLoading();

    void hideLoading();

    void showNoCases();

    void onSubmitSuccess();

    void showSubmitLoading();

    void showPatientInfo(PatientInfoResModel.PatientInfo patientInfoModel);

    void showMessage(String message);
}
