/*
 * Patient callbacks: a user-info DataBean and a patient info model nested in the test-patient
 * creation response, plus error and tip strings.
 */
package com.tordeza.view2;

import com.tordeza.model.response.QueryUserInfoListResModel;
import com.tordeza.model.response.CreateTestPatientModel;

public interface PatientView extends BaseView {
    void showPatientUser(QueryUserInfoListResModel.DataBean dataBean);

    void showPatientInfo(CreateTestPatientModel.PatientInfoModel patientInfoModel);

    void showPatientError(String message);

    void showPatientTip(String message);
}
