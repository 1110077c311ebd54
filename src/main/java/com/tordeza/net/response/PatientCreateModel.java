package com.tordeza.net.response;

/**
 * patient_info stays null until set.
 */
public class PatientCreateModel extends BaseModel {

    private PatientCreateModel$PatientInfoModel patient_info;

    public void setPatient_info(PatientCreateModel$PatientInfoModel patient_info) {
        this.patient_info = patient_info;
    }

    public PatientCreateModel$PatientInfoModel getPatient_info() {
        return patient_info;
    }

}
