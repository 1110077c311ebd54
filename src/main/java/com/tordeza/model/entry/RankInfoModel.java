/*
 * Wraps a ranking response: the caller's own rank in user_rank plus the RankInfoItem rows in list.
 * user_rank is stored apart from the list and is never looked up in it.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RankInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int user_rank;
    private List<RankInfoItem> list;

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }


    public void setList(List<RankInfoItem> list) {
        this.list = list;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public List<RankInfoItem> getList() {
        return list;
    }
    @Override
    public String toString() {
        // With no patch installed, the method falls through to concatenation, where the list
        // prints through List.toString and so through each item's toString; a null list prints as
        // null.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5417)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5417);
        }
        return "RankInfoModel{" +
                "user_rank=" + user_rank +
                ", list=" + list +
                '}';
    }
}
