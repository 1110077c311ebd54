/*
 * Carries a response with one nested patient record on top of BaseModel. The record is shaped like
 * CreateTestPatientModel's but has no personal_state_info or progress_time. Its PatientInfoModel
 * is its own type, so code handling both responses must convert between them field by field.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class CreateTestPatientSymptomModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PatientInfoModel patient_info;

    public PatientInfoModel getPatient_info() {
        return patient_info;
    }

    public void setPatient_info(PatientInfoModel patient_info) {
        this.patient_info = patient_info;
    }

    /**
     * Static nested type: instances stand alone and can be created or passed around without the
     * outer response.
     */
    public static class PatientInfoModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String patient_id;
        private String display_name;
        private String scene_disc;
        /**
         * patient_count and case_type read 0 if absent, so a missing value looks the same as zero.
         */
        private int patient_count;
        private int case_type;

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getScene_disc() {
            return scene_disc;
        }

        public void setScene_disc(String scene_disc) {
            this.scene_disc = scene_disc;
        }

        public int getPatient_count() {
            return patient_count;
        }

        public void setPatient_count(int patient_count) {
            this.patient_count = patient_count;
        }

        public int getCase_type() {
            return case_type;
        }

        public void setCase_type(int case_type) {
            this.case_type = case_type;
        }
    }

}
