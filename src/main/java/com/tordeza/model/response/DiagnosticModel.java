/*
 * Holds one entry with a name, a selected flag, a weight and two lists of DisposeModel entries,
 * split into support and exclude lists. Unlike the response wrappers, it does not extend
 * BaseModel, and it only stores values. Its DisposeModel element type is shared with
 * DecisionRecordModel's lists.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DiagnosticModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are accepted and stored
     * unchanged.
     */
    private int selected;
    private String diag_name;
    private List<DisposeModel> diag_dispose_support_list;
    private List<DisposeModel> diag_dispose_exclude_list;
    private int diag_weight;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public List<DisposeModel> getDiag_dispose_exclude_list() {
        return diag_dispose_exclude_list;
    }

    public void setDiag_dispose_exclude_list(List<DisposeModel> diag_dispose_exclude_list) {
        this.diag_dispose_exclude_list = diag_dispose_exclude_list;
    }

    public List<DisposeModel> getDiag_dispose_support_list() {
        return diag_dispose_support_list;
    }

    public void setDiag_dispose_support_list(List<DisposeModel> diag_dispose_support_list) {
        this.diag_dispose_support_list = diag_dispose_support_list;
    }

    public String getDiag_name() {
        return diag_name;
    }

    public void setDiag_name(String diag_name) {
        this.diag_name = diag_name;
    }

    public int getDiag_weight() {
        return diag_weight;
    }

    public void setDiag_weight(int diag_weight) {
        this.diag_weight = diag_weight;
    }


}
