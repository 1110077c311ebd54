/*
 * Response holding one DataModel with a display name, an int last_time and an int patient id. data
 * is null until set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class UserNotFinishedPatientModel extends BaseModel {
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        private String display_name;
        /**
         * Int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int last_time;
        private int patient_id;

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
        }
    }
}
