/*
 * Holds a test history page: the outer object extending BaseModel wraps a DataModel with a total
 * and a list of ListModel entries, one per past test, each giving a display name, timing, score,
 * grade, creation time, patient fields and two prices. Accessors only store and return fields,
 * without checks or copies.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

public class TestHistoryRecordModel extends BaseModel {


    /**
     * Starts null; entries are reached through getData().getList(), checking each step.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {

        /**
         * total is set apart from list, so nothing here makes it match list.size().
         */
        private int total;
        private List<ListModel> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListModel> getList() {
            return list;
        }

        public void setList(List<ListModel> list) {
            this.list = list;
        }
    }

    /**
     * Ints default to 0 when unset, so a score or price of 0 can't be told apart from a missing
     * one.
     */
    public static class ListModel {

        private String display_name;
        private int progress_time;
        private int final_score;
        private int user_grade;
        /**
         * create_time is a String, so sorting by it compares characters, not time values.
         */
        private String create_time;
        private int patient_count;
        /**
         * Typed as Object, so it takes any value; check with instanceof before casting to avoid
         * ClassCastException.
         */
        private Object personal_state_info;
        /**
         * price and reference_price are separate ints; nothing here relates them or bars negative
         * values.
         */
        private int price;
        private int reference_price;
        private int patient_id;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getReference_price() {
            return reference_price;
        }

        public void setReference_price(int reference_price) {
            this.reference_price = reference_price;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
        }

        public Object getPersonal_state_info() {
            return personal_state_info;
        }

        public void setPersonal_state_info(Object personal_state_info) {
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

        public int getFinal_score() {
            return final_score;
        }

        public void setFinal_score(int final_score) {
            this.final_score = final_score;
        }

        public int getUser_grade() {
            return user_grade;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }

        public int getPatient_count() {
            return patient_count;
        }

        public void setPatient_count(int patient_count) {
            this.patient_count = patient_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
