/*
 * Wraps a list of InviteRankInfoModel entries and prints status, message and the list in toString.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class InviteRankResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<InviteRankInfoModel> data;

    @Override
    public String toString() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5457)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5457);
        }
        // Reads status and message directly from the BaseModel fields and does not append
        // super.toString(), so only these three values appear.
        return "InviteRankResModel{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public List<InviteRankInfoModel> getData() {
        return data;
    }

    public void setData(List<InviteRankInfoModel> data) {
        this.data = data;
    }
}
