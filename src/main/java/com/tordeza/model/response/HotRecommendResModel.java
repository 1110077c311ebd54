/*
 * Holds a list of CaseSpecialDetailResModel.DataBean.MedicalCaseListBean entries, reusing that
 * nested type instead of defining its own item class.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HotRecommendResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored and returned by reference; null until set.
     */
    private List<CaseSpecialDetailResModel.DataBean.MedicalCaseListBean> data;

    public List<CaseSpecialDetailResModel.DataBean.MedicalCaseListBean> getData() {
        return data;
    }

    public void setData(List<CaseSpecialDetailResModel.DataBean.MedicalCaseListBean> data) {
        this.data = data;
    }

}
