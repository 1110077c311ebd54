package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply of building an auto-login link: data is the address to open.
 */
public class BuildAutoLoginResModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
