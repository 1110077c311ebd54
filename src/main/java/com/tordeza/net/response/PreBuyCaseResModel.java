/*
 * Wraps a single PreBuyCaseInfo case detail in the data field, on top of what BaseModel carries.
 */
package com.tordeza.net.response;

import com.tordeza.pojo.PreBuyCaseInfo;

public class PreBuyCaseResModel extends BaseModel {

    /**
     * 案例详情
     */
    private PreBuyCaseInfo data;

    public void setData(PreBuyCaseInfo data) {
        this.data = data;
    }

    public PreBuyCaseInfo getData() {
        return data;
    }

    /**
     * Prints data through its own toString, or null when data is unset, then appends BaseModel's
     * text.
     */
    @Override
    public String toString() {
        return "PreBuyCaseResModel{" +
                "data=" + data +
                "} " + super.toString();
    }
}
