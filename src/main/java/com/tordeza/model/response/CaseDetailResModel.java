/*
 * BaseModel response pairing a CaseBaseInfoModel under case_basic with a CaseInfoModel under
 * case_info. Each is set on its own and stays null until its setter is called.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseBaseInfoModel;
import com.tordeza.model.entry.CaseInfoModel;

public class CaseDetailResModel extends BaseModel {
    private CaseBaseInfoModel case_basic;
    private CaseInfoModel case_info;

    public void setCase_basic(CaseBaseInfoModel case_basic) {
        this.case_basic = case_basic;
    }

    public CaseBaseInfoModel getCase_basic() {
        return case_basic;
    }

    public CaseInfoModel getCase_info() {
        return case_info;
    }

    public void setCase_info(CaseInfoModel case_info) {
        this.case_info = case_info;
    }
}
