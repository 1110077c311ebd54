/*
 * Holds one treatment entry: an int selection value, an int status, two discussion strings and two
 * lists of DisposeModel, all with plain getters and setters and no checks.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TreatModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An int, not a boolean, with no range check, so any value passed to setSelected is kept; it
     * is 0 when never set.
     */
    private int selected;
    /**
     * The two DisposeModel lists are separate references with no link between them; each is null
     * until set and holds the caller's list as passed.
     */
    private List<DisposeModel> complete_treat_dispose_list;
    private String related_history_discuss;
    private List<DisposeModel> related_history_dispose_list;
    private int status_id;
    private String treat_discuss;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


    public List<DisposeModel> getComplete_treat_dispose_list() {
        return complete_treat_dispose_list;
    }

    public void setComplete_treat_dispose_list(List<DisposeModel> complete_treat_dispose_list) {
        this.complete_treat_dispose_list = complete_treat_dispose_list;
    }

    public String getRelated_history_discuss() {
        return related_history_discuss;
    }

    public void setRelated_history_discuss(String related_history_discuss) {
        this.related_history_discuss = related_history_discuss;
    }

    public List<DisposeModel> getRelated_history_dispose_list() {
        return related_history_dispose_list;
    }

    public void setRelated_history_dispose_list(List<DisposeModel> related_history_dispose_list) {
        this.related_history_dispose_list = related_history_dispose_list;
    }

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
}
