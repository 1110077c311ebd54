/*
 * Holds one diagnosis reason in memory, with no ORMLite annotations, so it is not mapped to a
 * table. It carries diagnose and dispose ids, their combined type, a status, a reason name and the
 * id and type of the record it belongs to. Several fields correspond to the constructor arguments
 * of DBClinicBasisTempEntry under different names, such as diagnose_id and diag_id, so any copy
 * between the two has to go field by field.
 */
package com.tordeza.clinic.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class DiagnoseReasonEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    /**
     * Primitive ints read as 0 when never set, so a missing type or status cannot be told apart
     * from 0.
     */
    private int record_type;
    private String record_id;

    private String diagnose_id;

    public String getDiagnose_id() {
        return diagnose_id;
    }

    public void setDiagnose_id(String diagnose_id) {
        this.diagnose_id = diagnose_id;
    }

    public String getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(String dispose_id) {
        this.dispose_id = dispose_id;
    }

    private String dispose_id;

    public int getDiagnose_dispose_type() {
        return diagnose_dispose_type;
    }

    public void setDiagnose_dispose_type(int diagnose_dispose_type) {
        this.diagnose_dispose_type = diagnose_dispose_type;
    }

    private int diagnose_dispose_type;

    private int status_id;

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getReason_name() {
        return reason_name;
    }

    public void setReason_name(String reason_name) {
        this.reason_name = reason_name;
    }

    private String reason_name;
}
