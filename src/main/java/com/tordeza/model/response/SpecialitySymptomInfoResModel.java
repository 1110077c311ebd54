/*
 * Holds a speciality list and a symptom list under one data object; unlike the other response
 * types here it does not extend BaseModel. Every field is public and also has a getter and setter,
 * so values can be read or replaced either way, with no checks or copies.
 */
package com.tordeza.model.response;

import java.util.List;

public class SpecialitySymptomInfoResModel {

    /**
     * The field and its type share the name data; Java tells them apart by position, so data data
     * declares a field called data of class data.
     */
    public data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data {

        public List<speciality> speciality_list;
        public List<symptom> symptom_list;


        public List<speciality> getSpeciality_list() {
            return speciality_list;
        }

        public void setSpeciality_list(List<speciality> speciality_list) {
            this.speciality_list = speciality_list;
        }

        public List<symptom> getSymptom_list() {
            return symptom_list;
        }

        public void setSymptom_list(List<symptom> symptom_list) {
            this.symptom_list = symptom_list;
        }
    }

    public static class speciality {

        public String speciality_name;
        public String speciality_id;


        public String getSpeciality_id() {
            return speciality_id;
        }

        public void setSpeciality_id(String speciality_id) {
            this.speciality_id = speciality_id;
        }

        public String getSpeciality_name() {
            return speciality_name;
        }

        public void setSpeciality_name(String speciality_name) {
            this.speciality_name = speciality_name;
        }
    }

    public static class symptom {

        public String symptom_name;
        public String symptom_id;
        /**
         * symptom_num is a String like the id, so any numeric use needs parsing, which throws
         * NumberFormatException on null or non-digit text.
         */
        public String symptom_num;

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
