/*
 * Response model carrying one string, patient_advice_result, which is stored and returned as given
 * with no parsing.
 */
package com.tordeza.net.response;

public class AdviceResultModel extends BaseModel {
    private String patient_advice_result;

    public void setPatient_advice_result(String patient_advice_result) {
        this.patient_advice_result = patient_advice_result;
    }

    public String getPatient_advice_result() {
        return patient_advice_result;
    }
}
