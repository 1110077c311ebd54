package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to checking a third-party account: whether it is bound to an app account (is_binding 1)
 * and, if so, that account and its Base64-encoded password for the login that follows.
 */
public class ThirdLoginModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int is_binding;
        private String user_account;
        private String user_pwd;

        public int getIs_binding() {
            return is_binding;
        }

        public void setIs_binding(int is_binding) {
            this.is_binding = is_binding;
        }

        public String getUser_account() {
            return user_account;
        }

        public void setUser_account(String user_account) {
            this.user_account = user_account;
        }

        public String getUser_pwd() {
            return user_pwd;
        }

        public void setUser_pwd(String user_pwd) {
            this.user_pwd = user_pwd;
        }
    }
}
