/*
 * Wraps a response whose data is a list of CaseListInfoModel entries, stored and returned by
 * reference with no copying or null handling.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseListInfoModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GuessYouLikeModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CaseListInfoModel> data;

    public List<CaseListInfoModel> getData() {
        return data;
    }

    public void setData(List<CaseListInfoModel> data) {
        this.data = data;
    }

}
