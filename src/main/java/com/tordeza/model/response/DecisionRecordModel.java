/*
 * Holds a decision record response: three text fields and four lists of DisposeModel entries on
 * top of BaseModel, each with a plain getter and setter. All four lists share one element type, so
 * which list an entry belongs to is decided only by the setter used, not by the entry itself.
 * Nothing here merges, orders or counts the lists; each getter returns the same instance that was
 * set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DecisionRecordModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String treatment_info;
    /**
     * Kept as a String, not a numeric or date type, so no parsing or ordering happens here.
     */
    private String disease_time;
    private String diag_info;
    /**
     * Any of the four lists is null if never set, and callers must treat that differently from an
     * empty list.
     */
    private List<DisposeModel> dispose_record_list;
    private List<DisposeModel> ex_diag_record_list;
    private List<DisposeModel> treat_record_list;
    private List<DisposeModel> diag_record_list;

    public List<DisposeModel> getDiag_record_list() {
        return diag_record_list;
    }

    public void setDiag_record_list(List<DisposeModel> diag_record_list) {
        this.diag_record_list = diag_record_list;
    }

    public String getTreatment_info() {
        return treatment_info;
    }

    public void setTreatment_info(String treatment_info) {
        this.treatment_info = treatment_info;
    }

    public List<DisposeModel> getDispose_record_list() {
        return dispose_record_list;
    }

    public void setDispose_record_list(List<DisposeModel> dispose_record_list) {
        this.dispose_record_list = dispose_record_list;
    }

    public List<DisposeModel> getEx_diag_record_list() {
        return ex_diag_record_list;
    }

    public void setEx_diag_record_list(List<DisposeModel> ex_diag_record_list) {
        this.ex_diag_record_list = ex_diag_record_list;
    }

    public List<DisposeModel> getTreat_record_list() {
        return treat_record_list;
    }

    public void setTreat_record_list(List<DisposeModel> treat_record_list) {
        this.treat_record_list = treat_record_list;
    }

    public String getDisease_time() {
        return disease_time;
    }

    public void setDisease_time(String disease_time) {
        this.disease_time = disease_time;
    }

    public String getDiag_info() {
        return diag_info;
    }

    public void setDiag_info(String diag_info) {
        this.diag_info = diag_info;
    }

}
