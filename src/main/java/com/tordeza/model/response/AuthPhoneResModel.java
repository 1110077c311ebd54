package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to looking up a phone or e-mail: data is the account that holds it, null when no account
 * does (the login screen then offers registration).
 */
public class AuthPhoneResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
