/*
 * Holds one diag entry: a string id and name, an int type, a patient id and a list of
 * BasisItemModel dispose entries, all stored and returned exactly as given.
 */
package com.tordeza.clinic.model.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DiagItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * diag_name
     * diag_id
     * diag_type
     * diag_dispose_list
     */

    private String diag_name;
    private String diag_id;
    private int diag_type;
    /**
     * Each BasisItemModel carries its own diag_dispose_type, which this class never compares with
     * diag_type.
     */
    private List<BasisItemModel> diag_dispose_list;
    /**
     * A plain string, null until setPatient_id runs; it is not checked against any id in the
     * dispose entries.
     */
    private String patient_id;


    public String getDiag_id() {
        return diag_id;
    }

    public void setDiag_id(String diag_id) {
        this.diag_id = diag_id;
    }

    public String getDiag_name() {
        return diag_name;
    }

    public void setDiag_name(String diag_name) {
        this.diag_name = diag_name;
    }

    public int getDiag_type() {
        return diag_type;
    }

    public void setDiag_type(int diag_type) {
        this.diag_type = diag_type;
    }

    public List<BasisItemModel> getDiag_dispose_list() {
        return diag_dispose_list;
    }

    public void setDiag_dispose_list(List<BasisItemModel> diag_dispose_list) {
        this.diag_dispose_list = diag_dispose_list;
    }


    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }
}
