/*
 * Pairs an int total with a list of TreatGuideInfoModel entries under infolist. total is stored as
 * given and not taken from the list size, so the two can disagree.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MajorInfoModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int total;
    private List<TreatGuideInfoModel> infolist;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setInfolist(List<TreatGuideInfoModel> infolist) {
        this.infolist = infolist;
    }

    public int getTotal() {
        return total;
    }

    public List<TreatGuideInfoModel> getInfolist() {
        return infolist;
    }
}
