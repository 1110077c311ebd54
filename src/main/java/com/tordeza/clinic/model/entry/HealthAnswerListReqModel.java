package com.tordeza.clinic.model.entry;

/**
 * One chosen health-guidance answer in the body of savePatientHealthGuidance.
 */
public class HealthAnswerListReqModel {

    private String answer_id;

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
