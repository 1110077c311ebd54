/*
 * Single callback that receives a loaded CaseRecordModel for display.
 */
package com.tordeza.view2;

import com.tordeza.model.response.CaseRecordModel;

public interface CaseRecordView {
    void showCaseRecord(CaseRecordModel caseRecordModel);
}
