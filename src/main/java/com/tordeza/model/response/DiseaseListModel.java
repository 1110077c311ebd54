/*
 * Wraps a list of CaseDiseaseModel entries in a BaseModel response; the list is null until
 * setInfolist is called.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseDiseaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DiseaseListModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CaseDiseaseModel> infolist;

    public void setInfolist(List<CaseDiseaseModel> infolist) {
        this.infolist = infolist;
    }

    public List<CaseDiseaseModel> getInfolist() {
        return infolist;
    }
}
