/*
 * Holds a list of LimitFreeInfoModel entries under infolist and prints that list, followed by
 * BaseModel's string, in toString.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class LimitFreeResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setInfolist runs, in which case toString prints infolist=null.
     */
    private List<LimitFreeInfoModel> infolist;

    @Override
    public String toString() {
        // Deferred to a supporting patch redirect when one is installed.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5458)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5458);
        }
        return "LimitFreeResModel{" +
                "infolist=" + infolist +
                "} " + super.toString();
    }

    public List<LimitFreeInfoModel> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<LimitFreeInfoModel> infolist) {
        this.infolist = infolist;
    }
}
