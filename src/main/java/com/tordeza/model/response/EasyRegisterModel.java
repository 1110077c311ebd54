package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply of the quick registration for a QR exam: the new account's user id, at the top level of the
 * reply.
 */
public class EasyRegisterModel extends BaseModel {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
