/*
 * Wraps one TestingHisRecord under data beside BaseModel's fields; accessors only store and return
 * it, null until set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.TestingHisRecord;

public class TestingHisRecordRspModel extends BaseModel {

    private TestingHisRecord data;

    public void setData(TestingHisRecord data) {
        this.data = data;
    }

    public TestingHisRecord getData() {
        return data;
    }
}
