/*
 * Wraps an int total and a list of TreatGuideInfoModel entries, extends BaseModel, and builds its
 * own toString.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TreatGuideResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int total;
    private List<TreatGuideInfoModel> infolist;

    @Override
    public String toString() {
        // When the static redirect is set and PatchProxy.isSupport accepts the call, the result of
        // PatchProxy.accessDispatch is returned instead of the built string; both calls pass an
        // empty argument array and the same constant, so they must stay in step.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5468)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5468);
        }
        // With nothing set this yields "TreatGuideResModel{infolist=null, total=0} " followed by
        // BaseModel's own text; list entries print with Object's default form because
        // TreatGuideInfoModel does not override toString.
        return "TreatGuideResModel{" +
                "infolist=" + infolist +
                ", total=" + total +
                "} " + super.toString();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The accessor pair exposes the property as list while the field and the toString label use
     * infolist; total is never computed from the list's size.
     */
    public List<TreatGuideInfoModel> getList() {
        return infolist;
    }

    public void setList(List<TreatGuideInfoModel> list) {
        this.infolist = list;
    }
}
