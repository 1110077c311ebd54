/*
 * Keeps the new user's id two levels down, under data and then user_info, so a reader steps
 * through getData() and getUser_info(), either of which is null if never set; nothing else about
 * the account is held.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to registering by phone: the new account's user_info.
 */
public class NewUserInfoResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean {
            private String user_id;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
