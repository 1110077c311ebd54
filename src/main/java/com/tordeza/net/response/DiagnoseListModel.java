/*
 * data is a bare list of DataModel entries, each pairing a disease id and name with a type code,
 * so asserted and excluded diagnoses arrive mixed in one list and are told apart only by type.
 */
package com.tordeza.net.response;

import java.util.List;

/**
 * The diagnoses a patient already has: type 3 asserted, 4 excluded.
 */
public class DiagnoseListModel extends BaseModel {
    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public static class DataModel {
        /**
         * Other values, including the 0 of an unset field, are neither asserted nor excluded.
         */
        private int type;
        private int disease_id;
        private String disease_name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDisease_id() {
            return disease_id;
        }

        public void setDisease_id(int disease_id) {
            this.disease_id = disease_id;
        }

        public String getDisease_name() {
            return disease_name;
        }

        public void setDisease_name(String disease_name) {
            this.disease_name = disease_name;
        }
    }
}
