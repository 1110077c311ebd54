/*
 * Callbacks for a test patient list: the total, multitype Item rows, patient info, messages, the
 * empty state on and off, the page index, and when loading finishes.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CreateTestPatientModel;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

public interface TestPatientView extends BaseView {
    void showTotal(int total);

    void showPatients(ArrayList<Item> patients);

    void showPatientInfo(CreateTestPatientModel.PatientInfoModel patientInfoModel);

    void showMessage(String msg);

    void showEmpty();

    void hideEmpty();

    void showPageIndex(int index);

    void onLoadFinished();
}
