/*
 * BaseModel response carrying one CaseDataFromCaseClip under data, which stays null until setData
 * is called.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseDataFromCaseClip;

public class CaseClipResModel extends BaseModel {
    private CaseDataFromCaseClip data;

    public CaseDataFromCaseClip getData() {
        return data;
    }

    public void setData(CaseDataFromCaseClip data) {
        this.data = data;
    }
}
