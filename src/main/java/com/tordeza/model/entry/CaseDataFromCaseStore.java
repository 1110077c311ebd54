package com.tordeza.model.entry;

import java.util.List;

/**
 * A page of the case store: the total count of the query and this page's cases.
 */
public class CaseDataFromCaseStore {
    private int total;
    private List<CaseInfoFromCaseStore> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CaseInfoFromCaseStore> getList() {
        return list;
    }

    public void setList(List<CaseInfoFromCaseStore> list) {
        this.list = list;
    }
}
