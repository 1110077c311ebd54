/*
 * Waiting room callbacks: a patient info model nested in the test-patient creation response, a
 * rank DataBean, and error and tip strings.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CreateTestPatientModel;
import com.tordeza.model.response.WaitingRoomRankResModel;

public interface WaitingRoomView extends BaseView {
    void showWaitingPatient(CreateTestPatientModel.PatientInfoModel patientInfoModel);

    void showWaitingRank(WaitingRoomRankResModel.DataBean dataBean);

    void showWaitingError(String message);

    void showWaitingTip(String message);
}
