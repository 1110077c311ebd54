/*
 * Holds the data object of a login reply on top of the envelope that BaseModel supplies: data
 * carries the token, the third-party open id, the phone-binding flag and a nested UserInfoBean
 * with the profile. Reading goes data → DataBean → UserInfoBean, and each level stays null unless
 * it was set, so a caller checks every level before descending. The nested classes only hold
 * values through matching getters and setters and have no logic.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to a login (account, phone code, third party, deep link): the session token and the
 * logged-in user. need_phone_binding is 1 when a third-party account must still bind a phone.
 */
public class ThirdLoginByResModel extends BaseModel {
    /**
     * Stays null until setData or the reader fills it, so check it before reading the token or the
     * user.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Session token of the login, kept as text exactly as received.
         */
        private String token;
        /**
         * Identifier of the third-party account; stays null unless set.
         */
        private String open_id;
        /**
         * An int flag; the 0 of a field never set cannot be told apart from an explicit 0.
         */
        private int need_phone_binding;
        /**
         * Profile of the logged-in user; null when never set, so check it before calling its
         * getters.
         */
        private UserInfoBean user_info;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public int getNeed_phone_binding() {
            return need_phone_binding;
        }

        public void setNeed_phone_binding(int need_phone_binding) {
            this.need_phone_binding = need_phone_binding;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean {
            private String user_id;
            private String user_name;
            private String user_realname;
            private String user_avatar;
            private String invitation;
            private String user_sign;
            /**
             * State of an identity check held as an int code; an unset field reads 0, the same as
             * an explicit 0.
             */
            private int office_check;
            /**
             * Birth date kept as a String and not parsed into a date type here.
             */
            private String user_birth;
            /**
             * Gender as an int code; this class gives its values no meaning.
             */
            private int gender;
            private String user_phone;
            private String user_email;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_realname() {
                return user_realname;
            }

            public void setUser_realname(String user_realname) {
                this.user_realname = user_realname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getInvitation() {
                return invitation;
            }

            public void setInvitation(String invitation) {
                this.invitation = invitation;
            }

            public String getUser_sign() {
                return user_sign;
            }

            public void setUser_sign(String user_sign) {
                this.user_sign = user_sign;
            }

            public int getOffice_check() {
                return office_check;
            }

            public void setOffice_check(int office_check) {
                this.office_check = office_check;
            }

            public String getUser_birth() {
                return user_birth;
            }

            public void setUser_birth(String user_birth) {
                this.user_birth = user_birth;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getUser_phone() {
                return user_phone;
            }

            public void setUser_phone(String user_phone) {
                this.user_phone = user_phone;
            }

            public String getUser_email() {
                return user_email;
            }

            public void setUser_email(String user_email) {
                this.user_email = user_email;
            }
        }
    }
}
