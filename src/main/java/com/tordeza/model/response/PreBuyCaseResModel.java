/*
 * Wraps a PreBuyCaseInfo payload in a BaseModel and gives it a toString that names the payload and
 * appends BaseModel's own string.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.PreBuyCaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreBuyCaseResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PreBuyCaseInfo data;

    public void setData(PreBuyCaseInfo data) {
        this.data = data;
    }

    public PreBuyCaseInfo getData() {
        return data;
    }

    @Override
    public String toString() {
        // When changeQuickRedirect is null, which it stays unless a patch assigns it, this branch
        // is skipped and the local string below is built; otherwise a supporting patch supplies
        // the result.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{},
                this, changeQuickRedirect, false, 5461)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5461);
        }
        return "PreBuyCaseResModel{"
                + "data="
                + data
                + "} "
                + super.toString();
    }
}
