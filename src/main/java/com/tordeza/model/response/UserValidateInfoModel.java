/*
 * Gives the check state and the validated identity on two levels: data holds office_check and
 * object, and object holds the identity fields. A reader checks data and then object for null
 * before using the identity, because object can be absent while office_check is still set.
 * ObjectInfo is nested in the outer class, not inside InfoModel.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * The student identity an organisation holds for the user: office_check is the state of the check
 * and object the identity that was validated (null when there is none).
 */
public class UserValidateInfoModel extends BaseModel {
    private InfoModel data;

    public InfoModel getData() {
        return data;
    }

    public void setData(InfoModel data) {
        this.data = data;
    }

    public static class InfoModel {
        /**
         * An int code for the check state, kept here beside the identity it refers to.
         */
        private int office_check;
        /**
         * Null when no identity was validated, even though office_check still carries a value.
         */
        private ObjectInfo object;

        public int getOffice_check() {
            return office_check;
        }

        public void setOffice_check(int office_check) {
            this.office_check = office_check;
        }

        public ObjectInfo getObject() {
            return object;
        }

        public void setObject(ObjectInfo object) {
            this.object = object;
        }
    }

    public static class ObjectInfo {
        private String real_name;
        /**
         * Student number kept as a String, so leading zeros survive.
         */
        private String student_id;
        private String phone;
        private String email;
        private String org_name;
        /**
         * Sex as an int code; this class gives its values no meaning, and an unset field reads 0.
         */
        private int sex;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
