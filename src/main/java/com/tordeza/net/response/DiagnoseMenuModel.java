/*
 * Response model with a list of DataModel entries, each pairing a symptom_name with a symptom_id.
 */
package com.tordeza.net.response;

import java.util.List;

public class DiagnoseMenuModel extends BaseModel {

    private List<DataModel> data;

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public List<DataModel> getData() {
        return data;
    }

    public static class DataModel {
        private String symptom_name;
        /**
         * symptom_id is a String, not an int, so ids compare as text and an id such as "07" stays
         * distinct from "7".
         */
        private String symptom_id;

        public void setSymptom_id(String symptom_id) {
            this.symptom_id = symptom_id;
        }

        public void setSymptom_name(String symptom_name) {
            this.symptom_name = symptom_name;
        }

        public String getSymptom_id() {
            return symptom_id;
        }

        public String getSymptom_name() {
            return symptom_name;
        }

    }

}
