/*
 * Holds a disease_desc string, a status_id string and a list of DecisionRecordModel entries,
 * stored and returned by reference with no checks.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PatientRecordModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String disease_desc;
    /**
     * Stored as a String, unlike the int status_id in NewTreatModel.
     */
    private String status_id;
    /**
     * Null until set; an empty list and a missing list are different states here.
     */
    private List<DecisionRecordModel> decision_record_list;

    public List<DecisionRecordModel> getDecision_record_list() {
        return decision_record_list;
    }

    public void setDecision_record_list(List<DecisionRecordModel> decision_record_list) {
        this.decision_record_list = decision_record_list;
    }

    public String getDisease_desc() {
        return disease_desc;
    }

    public void setDisease_desc(String disease_desc) {
        this.disease_desc = disease_desc;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }
}
