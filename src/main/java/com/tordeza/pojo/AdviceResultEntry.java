/*
 * Groups advice results. The outer list holds one PatientAdviceResultModel per advice, and each
 * pairs an advice_name with its list of DataModel result items.
 */
package com.tordeza.pojo;

import java.util.List;

public class AdviceResultEntry {

    /**
     * patient_advice_result
     */
    private List<PatientAdviceResultModel> patient_advice_result;

    public void setPatient_advice_result(List<PatientAdviceResultModel> patient_advice_result) {
        this.patient_advice_result = patient_advice_result;
    }

    public List<PatientAdviceResultModel> getPatient_advice_result() {
        return patient_advice_result;
    }

    /**
     * Static nested, so entries can be built without an AdviceResultEntry instance. result is
     * stored and returned by reference, with no copy.
     */
    public static class PatientAdviceResultModel {
        private String advice_name;
        private List<DataModel> result;

        public void setAdvice_name(String advice_name) {
            this.advice_name = advice_name;
        }

        public void setResult(List<DataModel> result) {
            this.result = result;
        }

        public String getAdvice_name() {
            return advice_name;
        }

        public List<DataModel> getResult() {
            return result;
        }
    }
}
