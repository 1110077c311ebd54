/*
 * BaseModel response carrying one CaseInfoFromCaseClip under data, which stays null until setData
 * is called.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseInfoFromCaseClip;

public class CaseInfoResModel extends BaseModel {
    private CaseInfoFromCaseClip data;

    public CaseInfoFromCaseClip getData() {
        return data;
    }

    public void setData(CaseInfoFromCaseClip data) {
        this.data = data;
    }
}
