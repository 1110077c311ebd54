/*
 * Delivers a testing history record response model or an error message, with argument-free reset
 * and clear callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.TestingHisRecordRspModel;

public interface TestHistoryView extends BaseView {
    void showTestHistory(TestingHisRecordRspModel testingHisRecordRspModel);

    void showTestHistoryError(String message);

    void resetTestHistory();

    void clearTestHistory();
}
