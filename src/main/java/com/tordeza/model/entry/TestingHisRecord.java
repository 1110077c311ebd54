/*
 * Pairs a total count with a list of test-history items; total is stored separately and is never
 * compared with list.size(), so the two can differ.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TestingHisRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int total;
    private List<TestingHisRecordItem> list;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<TestingHisRecordItem> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public List<TestingHisRecordItem> getList() {
        return list;
    }
}
