/*
 * Wraps one nested PatientInfo whose only field is the created patient's id. Reading it goes
 * through getPatient_info().getPatient_id(), and each step yields null until its setter has run.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer of the create*Patient calls: the created patient under patient_info.
 */
public class PatientInfoModel extends BaseModel {

    private PatientInfo patient_info;

    public PatientInfo getPatient_info() {
        return patient_info;
    }

    public void setPatient_info(PatientInfo patient_info) {
        this.patient_info = patient_info;
    }

    public static class PatientInfo {
        private String patient_id;

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }
    }
}
