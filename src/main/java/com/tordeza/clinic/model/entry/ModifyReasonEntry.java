/*
 * Pairs a record id string with an int dispose type. It has no no-arg constructor, so it must be
 * built with both values, though either can be changed afterwards through its setter. It is not
 * Parcelable.
 */
package com.tordeza.clinic.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class ModifyReasonEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ModifyReasonEntry(String record_id, int diag_dispose_type) {
        this.record_id = record_id;
        this.diag_dispose_type = diag_dispose_type;
    }

    private String record_id;
    private int diag_dispose_type;

    public int getDiag_dispose_type() {
        return diag_dispose_type;
    }

    public void setDiag_dispose_type(int diag_dispose_type) {
        this.diag_dispose_type = diag_dispose_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
