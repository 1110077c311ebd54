/*
 * Holds a news list response: a list of TordeZaNewsListInfoModel entries, a total count, and its
 * own message and status fields on top of BaseModel. total is stored as given, so it need not
 * equal the list's size.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TordeZaNewsResListModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<TordeZaNewsListInfoModel> infolist;
    private int total;
    private String message;
    private String status;

    @Override
    public String toString() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5444)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5444);
        } else {
            return "TordeZaNewsResListModel{" +
                    "infolist=" + infolist +
                    ", total=" + total +
                    ", message='" + message + '\'' +
                    ", status='" + status + '\'' +
                    "} " + super.toString();
        }
    }

    public List<TordeZaNewsListInfoModel> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<TordeZaNewsListInfoModel> infolist) {
        this.infolist = infolist;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Overrides BaseModel's accessor to use this class's private message field. Because calls
     * dispatch to the override, code holding a BaseModel reference to this object also reads this
     * field.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * As with message, status is read from and written to this class's own field rather than
     * through BaseModel.
     */
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

}
