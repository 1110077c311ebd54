/*
 * Holds one entry of a DiagItemModel dispose list: two string ids, a name and three int codes. It
 * can be built empty and filled through setters, or filled in one step through the six-argument
 * constructor. Either way, each field is stored as given, with no checks.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class BasisItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * diag_dispose_type
     * record_id
     * dispose_type
     * dispose_name
     * dispose_id
     * status
     */

    private int diag_dispose_type;
    private String record_id;
    private int dispose_type;
    private String dispose_name;
    private String dispose_id;
    private int status;

    /**
     * The no-argument form leaves the strings null and the ints 0, so any needed field has to be
     * set afterwards.
     */
    public BasisItemModel() {
    }

    /**
     * The argument order differs from the field order: dispose_id, status, diag_dispose_type,
     * record_id, dispose_type, dispose_name. Swapping the three int arguments still compiles but
     * stores the wrong codes.
     */
    public BasisItemModel(String dispose_id, int status, int diag_dispose_type, String record_id, int dispose_type, String dispose_name) {
        this.dispose_id = dispose_id;
        this.status = status;
        this.diag_dispose_type = diag_dispose_type;
        this.record_id = record_id;
        this.dispose_type = dispose_type;
        this.dispose_name = dispose_name;
    }

    public int getDispose_type() {
        return dispose_type;
    }

    public void setDispose_type(int dispose_type) {
        this.dispose_type = dispose_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getDiag_dispose_type() {
        return diag_dispose_type;
    }

    public void setDiag_dispose_type(int diag_dispose_type) {
        this.diag_dispose_type = diag_dispose_type;
    }

    public String getDispose_name() {
        return dispose_name;
    }

    public void setDispose_name(String dispose_name) {
        this.dispose_name = dispose_name;
    }

    public String getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(String dispose_id) {
        this.dispose_id = dispose_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
