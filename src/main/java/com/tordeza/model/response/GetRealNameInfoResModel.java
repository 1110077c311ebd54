/*
 * Holds the real-name record under data: organisation, name, student id, phone, email, sex and
 * check state, each with a plain getter and setter.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * The real-name record the user applied with; data is null when there is none. office_check is 0
 * while not applied or pending and 1 once confirmed.
 */
public class GetRealNameInfoResModel extends BaseModel {
    /**
     * Null when no record exists, so test it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String org_name;
        private String user_name;
        private String student_id;
        /**
         * Kept as a long rather than text, so a leading zero or plus sign in the original number
         * is lost.
         */
        private long user_phone;
        private String user_email;
        /**
         * Sex as an int code; this class gives no meaning to its values.
         */
        private int user_sex;
        /**
         * Confirmation state; because 0 covers both not applied and pending, this field alone
         * cannot tell those two apart, while a null data marks that no record exists.
         */
        private int office_check;

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public long getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(long user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public int getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(int user_sex) {
            this.user_sex = user_sex;
        }

        public int getOffice_check() {
            return office_check;
        }

        public void setOffice_check(int office_check) {
            this.office_check = office_check;
        }
    }
}
