/*
 * Carries under data a list of DataModel entries, each a flat record of one patient status with
 * getters and setters and no logic. Unset int fields read 0 and unset strings read null, so a
 * score or scene of 0 cannot be told apart from an absent value.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

/**
 * Answer of getPatientStatusInfo: one entry per status (scene) of the patient, with its
 * description, annex, health score and content.
 */
public class PatientStatusInfoModel extends BaseModel {

    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public static class DataModel {
        private String patient_id;
        /**
         * current_scene and status are plain ints, and this class defines no named values for
         * them.
         */
        private int current_scene;
        private String patient_annex;
        private String status_desc;
        private int status;
        /**
         * Held as an int, so a score with a fraction would need the type changed here and in its
         * getter and setter.
         */
        private int health_score;
        /**
         * Kept as a raw string, and nothing here parses or checks its content.
         */
        private String data_content;

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public int getCurrent_scene() {
            return current_scene;
        }

        public void setCurrent_scene(int current_scene) {
            this.current_scene = current_scene;
        }

        public String getPatient_annex() {
            return patient_annex;
        }

        public void setPatient_annex(String patient_annex) {
            this.patient_annex = patient_annex;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHealth_score() {
            return health_score;
        }

        public void setHealth_score(int health_score) {
            this.health_score = health_score;
        }

        public String getData_content() {
            return data_content;
        }

        public void setData_content(String data_content) {
            this.data_content = data_content;
        }
    }
}
