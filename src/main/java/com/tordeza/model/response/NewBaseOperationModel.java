/*
 * Holds two lists of DisposeModel entries, one selected and one unselected, plus an int status_id.
 * It does not extend BaseModel, so it carries no inherited fields.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewBaseOperationModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The two lists are independent references, and nothing here stops an entry appearing in both
     * or moves entries between them.
     */
    private List<DisposeModel> selected_dispose_list;
    private List<DisposeModel> unselected_dispose_list;
    /**
     * Defaults to 0 when unset.
     */
    private int status_id;


    public List<DisposeModel> getSelected_dispose_list() {
        return selected_dispose_list;
    }

    public void setSelected_dispose_list(List<DisposeModel> selected_dispose_list) {
        this.selected_dispose_list = selected_dispose_list;
    }

    public List<DisposeModel> getUnselected_dispose_list() {
        return unselected_dispose_list;
    }

    public void setUnselected_dispose_list(List<DisposeModel> unselected_dispose_list) {
        this.unselected_dispose_list = unselected_dispose_list;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
