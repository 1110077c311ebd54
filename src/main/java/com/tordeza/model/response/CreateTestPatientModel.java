/*
 * Carries a response holding one patient record, nested as the static PatientInfoModel, on top of
 * BaseModel. The record has four String fields and three int fields behind plain getters and
 * setters, with no validation. This PatientInfoModel is a different type from the one in
 * CreateTestPatientSymptomModel, which has fewer fields. The two cannot be assigned to each other
 * even though they share a name.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class CreateTestPatientModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PatientInfoModel patient_info;

    public PatientInfoModel getPatient_info() {
        return patient_info;
    }

    public void setPatient_info(PatientInfoModel patient_info) {
        this.patient_info = patient_info;
    }

    /**
     * Static, so it can be built on its own; it holds no reference to the outer response.
     */
    public static class PatientInfoModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String patient_id;
        private String personal_state_info;
        private String display_name;
        /**
         * An int with no unit fixed here. Like patient_count and case_type, it reads 0 when never
         * set, exactly as a real zero would.
         */
        private int progress_time;
        private int patient_count;
        private String scene_disc;
        private int case_type;

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public String getPersonal_state_info() {
            return personal_state_info;
        }

        public void setPersonal_state_info(String personal_state_info) {
            this.personal_state_info = personal_state_info;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public int getProgress_time() {
            return progress_time;
        }

        public void setProgress_time(int progress_time) {
            this.progress_time = progress_time;
        }

        public int getPatient_count() {
            return patient_count;
        }

        public void setPatient_count(int patient_count) {
            this.patient_count = patient_count;
        }

        public String getScene_disc() {
            return scene_disc;
        }

        public void setScene_disc(String scene_disc) {
            this.scene_disc = scene_disc;
        }

        public int getCase_type() {
            return case_type;
        }

        public void setCase_type(int case_type) {
            this.case_type = case_type;
        }
    }

}
