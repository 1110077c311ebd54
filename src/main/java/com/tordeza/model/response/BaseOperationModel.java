/*
 * Bean with no base class holding a selected int, a status id and a list of DisposeModel entries.
 */
package com.tordeza.model.response;

import java.util.List;

public class BaseOperationModel {
    private int selected;
    /**
     * The setter stores this list and the getter returns the same reference, so changes a caller
     * makes to the returned list change this model.
     */
    private List<DisposeModel> dispose_list;
    private int status_id;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public List<DisposeModel> getDispose_list() {
        return dispose_list;
    }

    public void setDispose_list(List<DisposeModel> dispose_list) {
        this.dispose_list = dispose_list;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
