/*
 * Wraps one UserTestInfoModel under data, alongside whatever BaseModel carries; the accessors only
 * store and return it.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class SelfCaseInfoResModel extends BaseModel {


    private UserTestInfoModel data;

    public UserTestInfoModel getData() {
        return data;
    }

    public void setData(UserTestInfoModel data) {
        this.data = data;
    }

}
