/*
 * Holds a symptom list result: the outer object extending BaseModel wraps a DataBean with a
 * user_symptom value and a list of SymptomModel entries, each with a String id, number and name.
 * Accessors store and return fields unchanged.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

public class SymptomListModel extends BaseModel{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed as Object, so any value is accepted and stored; readers check its runtime type
         * with instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object user_symptom;
        private List<SymptomModel> symptom_list;

        public Object getUser_symptom() {
            return user_symptom;
        }

        public void setUser_symptom(Object user_symptom) {
            this.user_symptom = user_symptom;
        }

        public List<SymptomModel> getSymptom_list() {
            return symptom_list;
        }

        public void setSymptom_list(List<SymptomModel> symptom_list) {
            this.symptom_list = symptom_list;
        }

        public static class SymptomModel {

            private String symptom_id;
            /**
             * The number is a String, so numeric use needs parsing.
             */
            private String symptom_num;
            private String symptom_name;

            public String getSymptom_id() {
                return symptom_id;
            }

            public void setSymptom_id(String symptom_id) {
                this.symptom_id = symptom_id;
            }

            public String getSymptom_num() {
                return symptom_num;
            }

            public void setSymptom_num(String symptom_num) {
                this.symptom_num = symptom_num;
            }

            public String getSymptom_name() {
                return symptom_name;
            }

            public void setSymptom_name(String symptom_name) {
                this.symptom_name = symptom_name;
            }
        }
    }
}
