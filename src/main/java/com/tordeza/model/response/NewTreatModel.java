/*
 * Holds one element of treat_dispose_list in NewThinkAnalysisModel.DataModel: an int status_id,
 * two discuss strings and four DisposeModel lists. It only stores and returns references, with no
 * copying or checks. Lists stay null until set, and a caller's edits to a returned list change
 * this object.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewTreatModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * status_id is an int here, while PatientRecordModel stores a field of the same name as a
     * String, so values cannot move between the two without conversion.
     */
    private int status_id;
    private String treat_discuss;
    /**
     * The four DisposeModel lists form two selected/unselected pairs, one for complete_treat and
     * one for related_history; each pair has its own discuss string, treat_discuss and
     * related_history_discuss.
     */
    private List<DisposeModel> selected_complete_treat_dispose_list;
    private List<DisposeModel> unselected_complete_treat_dispose_list;
    private List<DisposeModel> selected_related_history_dispose_list;
    private List<DisposeModel> unselected_related_history_dispose_list;
    private String related_history_discuss;

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getTreat_discuss() {
        return treat_discuss;
    }

    public void setTreat_discuss(String treat_discuss) {
        this.treat_discuss = treat_discuss;
    }

    public List<DisposeModel> getSelected_complete_treat_dispose_list() {
        return selected_complete_treat_dispose_list;
    }

    public void setSelected_complete_treat_dispose_list(List<DisposeModel> selected_complete_treat_dispose_list) {
        this.selected_complete_treat_dispose_list = selected_complete_treat_dispose_list;
    }

    public List<DisposeModel> getUnselected_complete_treat_dispose_list() {
        return unselected_complete_treat_dispose_list;
    }

    public void setUnselected_complete_treat_dispose_list(List<DisposeModel> unselected_complete_treat_dispose_list) {
        this.unselected_complete_treat_dispose_list = unselected_complete_treat_dispose_list;
    }

    public List<DisposeModel> getSelected_related_history_dispose_list() {
        return selected_related_history_dispose_list;
    }

    public void setSelected_related_history_dispose_list(List<DisposeModel> selected_related_history_dispose_list) {
        this.selected_related_history_dispose_list = selected_related_history_dispose_list;
    }

    public List<DisposeModel> getUnselected_related_history_dispose_list() {
        return unselected_related_history_dispose_list;
    }

    public void setUnselected_related_history_dispose_list(List<DisposeModel> unselected_related_history_dispose_list) {
        this.unselected_related_history_dispose_list = unselected_related_history_dispose_list;
    }

    public String getRelated_history_discuss() {
        return related_history_discuss;
    }

    public void setRelated_history_discuss(String related_history_discuss) {
        this.related_history_discuss = related_history_discuss;
    }
}
