/*
 * Groups a total count, a list of CaseInfoFromCaseClip entries and a study count; each getter and
 * setter passes its value through unchanged.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CaseDataFromCaseClip {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference itself, null until setList is called; total is held
     * separately and is never checked against the list's size.
     */
    public List<CaseInfoFromCaseClip> getList() {
        return list;
    }

    public void setList(List<CaseInfoFromCaseClip> list) {
        this.list = list;
    }

    private List<CaseInfoFromCaseClip> list;
    private int study_count;

    public int getStudy_count() {
        return study_count;
    }

    public void setStudy_count(int study_count) {
        this.study_count = study_count;
    }

}
