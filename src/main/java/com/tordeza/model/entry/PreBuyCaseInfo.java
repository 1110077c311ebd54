/*
 * Holds pre-purchase case data as three ints: a case mark, a user mark and a delete flag. toString
 * formats them for logs.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 预购买的病例信息
 */
public class PreBuyCaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int case_mark;
    private int user_mark;
    /**
     * Any int is stored as given, and no code here checks which values the delete flag may take.
     */
    private int if_delete;
    public void setCase_mark(int case_mark) {
        this.case_mark = case_mark;
    }

    public void setUser_mark(int user_mark) {
        this.user_mark = user_mark;
    }

    public void setIf_delete(int if_delete) {
        this.if_delete = if_delete;
    }

    public int getCase_mark() {
        return case_mark;
    }

    public int getUser_mark() {
        return user_mark;
    }

    public int getIf_delete() {
        return if_delete;
    }

    @Override
    public String toString() {
        // Unless the call is dispatched through PatchProxy, this prints the three int fields in
        // declaration order.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5414)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5414)
                : "PreBuyCaseInfo{" +
                "case_mark=" + case_mark +
                ", user_mark=" + user_mark +
                ", if_delete=" + if_delete +
                '}';
    }
}
