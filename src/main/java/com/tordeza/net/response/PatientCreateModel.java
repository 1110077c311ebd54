/*
 * Response model wrapping one PatientInfoModel with patient_id, display_name and scene_disc, all
 * stored and returned unchanged.
 */
package com.tordeza.net.response;

public class PatientCreateModel extends BaseModel {

    private PatientInfoModel patient_info;

    public void setPatient_info(PatientInfoModel patient_info) {
        this.patient_info = patient_info;
    }

    public PatientInfoModel getPatient_info() {
        return patient_info;
    }

    /**
     * patient_id is an int here, while PatientInitInfoModel.PatientInfoModel keeps its ids as long.
     */
    public static class PatientInfoModel {
        /**
         * Left unset, this reads as 0, so a patient_id of 0 cannot be told apart from a missing
         * one.
         */
        private int patient_id;
        /**
         * display_name and scene_disc stay null until their setters are called.
         */
        private String display_name;
        private String scene_disc;

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setScene_disc(String scene_disc) {
            this.scene_disc = scene_disc;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getScene_disc() {
            return scene_disc;
        }

    }

}
