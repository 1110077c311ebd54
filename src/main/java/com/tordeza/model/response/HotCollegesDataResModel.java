/*
 * Wraps a CollegesListModel payload and overrides toString to print that payload followed by
 * BaseModel's own string.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CollegesListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotCollegesDataResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CollegesListModel data;

    public void setData(CollegesListModel data) {
        this.data = data;
    }

    public CollegesListModel getData() {
        return data;
    }

    @Override
    public String toString() {
        // If a patch redirect is present and supports this method, its string is returned instead
        // of the local format.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5453)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5453);
        }
        // The concatenation calls data's toString, and prints null when no payload is set.
        return "HotCollegesDataResModel{" +
                "data=" + data +
                "} " + super.toString();
    }
}
