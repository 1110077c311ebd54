/*
 * Holds one named entry with an integer weight and four lists of DisposeModel, split into a
 * selected/unselected pair for support and a second pair for exclude. It is a plain holder: each
 * getter returns the stored reference and each setter replaces it, with no copying, checking or
 * defaulting. A fresh instance therefore has a null name, weight 0 and null lists until something
 * sets them. NewThinkAnalysisModel.DataModel keeps lists of these.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewDiagnosticModel {
    /**
     * Static Robust hook shared by all instances; no method in this class reads it, and it stays
     * null unless something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String diag_name;
    private int diag_weight;
    /**
     * Lists are kept by reference, so changes a caller makes to a returned list show up in this
     * object too.
     */
    private List<DisposeModel> selected_diag_dispose_support_list;
    private List<DisposeModel> unselected_diag_dispose_support_list;
    private List<DisposeModel> selected_diag_dispose_exclude_list;
    private List<DisposeModel> un_selected_diag_dispose_exclude_list;

    public List<DisposeModel> getSelected_diag_dispose_exclude_list() {
        return selected_diag_dispose_exclude_list;
    }

    public void setSelected_diag_dispose_exclude_list(List<DisposeModel> selected_diag_dispose_exclude_list) {
        this.selected_diag_dispose_exclude_list = selected_diag_dispose_exclude_list;
    }

    public List<DisposeModel> getUn_selected_diag_dispose_exclude_list() {
        return un_selected_diag_dispose_exclude_list;
    }

    public void setUn_selected_diag_dispose_exclude_list(List<DisposeModel> un_selected_diag_dispose_exclude_list) {
        this.un_selected_diag_dispose_exclude_list = un_selected_diag_dispose_exclude_list;
    }

    public int getDiag_weight() {
        return diag_weight;
    }

    public void setDiag_weight(int diag_weight) {
        this.diag_weight = diag_weight;
    }

    public String getDiag_name() {
        return diag_name;
    }

    public void setDiag_name(String diag_name) {
        this.diag_name = diag_name;
    }

    public List<DisposeModel> getSelected_diag_dispose_support_list() {
        return selected_diag_dispose_support_list;
    }

    public void setSelected_diag_dispose_support_list(List<DisposeModel> selected_diag_dispose_support_list) {
        this.selected_diag_dispose_support_list = selected_diag_dispose_support_list;
    }

    public List<DisposeModel> getUnselected_diag_dispose_support_list() {
        return unselected_diag_dispose_support_list;
    }

    public void setUnselected_diag_dispose_support_list(List<DisposeModel> unselected_diag_dispose_support_list) {
        this.unselected_diag_dispose_support_list = unselected_diag_dispose_support_list;
    }

}
