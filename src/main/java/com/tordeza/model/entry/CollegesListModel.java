/*
 * Carries one page of college ranking data: a total count, a list of CollegeInfo items, and an
 * optional history school id and rank. Setters store their values as given, and toString formats
 * some of the fields for logs.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 高校排名列表实体类
 */
public class CollegesListModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int total;
    /**
     * This is a boxed Integer, so it can be null when no value was supplied. Unboxing it without a
     * null check would throw.
     */
    private Integer historySchoolId;
    private List<CollegeInfo> list;
    private Integer historySchoolRank;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHistorySchoolId(Integer historySchoolId) {
        this.historySchoolId = historySchoolId;
    }

    public void setList(List<CollegeInfo> list) {
        this.list = list;
    }

    public void setHistorySchoolRank(Integer historySchoolRank) {
        this.historySchoolRank = historySchoolRank;
    }

    public int getTotal() {
        return total;
    }

    public Integer getHistorySchoolId() {
        return historySchoolId;
    }

    public List<CollegeInfo> getList() {
        return list;
    }

    public Integer getHistorySchoolRank() {
        return historySchoolRank;
    }

    @Override
    public String toString() {
        // Unless the call is dispatched through PatchProxy, this prints total, historySchoolId and
        // list. The list is printed through each CollegeInfo's own toString, and historySchoolRank
        // is not included.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5404)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5404)
                : "CollegesListModel{" +
                "total=" + total +
                ", historySchoolId=" + historySchoolId +
                ", list=" + list +
                '}';
    }
}
