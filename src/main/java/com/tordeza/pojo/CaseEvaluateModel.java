/*
 * Holds case evaluation results as a count in total plus the list of items. The list's element
 * type is the CaseEvaluateItem imported from com.tordeza.model.entry, which, as a single-type
 * import, takes precedence over the same-named class in this package.
 */
package com.tordeza.pojo;

import com.tordeza.model.entry.CaseEvaluateItem;
import java.util.List;

public class CaseEvaluateModel {

    /**
     * "list":
     * "total": 11 条目个数
     */
    private int total;
    /**
     * total is set on its own, so nothing here keeps it equal to list.size().
     */
    private List<CaseEvaluateItem> list;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<CaseEvaluateItem> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public List<CaseEvaluateItem> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CaseEvaluateModel{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }
}
