/*
 * Wraps a PayCaseLeaseInfo payload in a BaseModel and builds a debug string from it.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.PayCaseLeaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayCaseLeaseResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PayCaseLeaseInfo data;


    public void setData(PayCaseLeaseInfo data) {
        this.data = data;
    }

    public PayCaseLeaseInfo getData() {
        return data;
    }

    @Override
    public String toString() {
        // If a Robust patch is loaded into changeQuickRedirect and supports this method, the
        // patched toString runs instead. The same constant goes to both calls, so the check and
        // the dispatch name the same method.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{},
                this, changeQuickRedirect, false, 5460)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5460);
        }
        return "PreBuyCaseResModel{"
                + "data="
                + data
                + "} "
                + super.toString();
    }
}
