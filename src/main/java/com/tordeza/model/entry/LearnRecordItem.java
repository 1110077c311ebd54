/*
 * Describes one training record: a score, a model type, a patient id, a begin time and a time
 * used, all stored as ints. toString formats them for logs and is used when LearnRecordModel
 * prints its list.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 训练记录实体类 单条记录
 */
public class LearnRecordItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int score;
    private int model_type;
    private int patient_id;
    /**
     * Both times are ints, so any value larger than Integer.MAX_VALUE would not fit. No unit is
     * fixed here.
     */
    private int begin_time;
    private int use_time;

    public void setScore(int score) {
        this.score = score;
    }

    public void setModel_type(int model_type) {
        this.model_type = model_type;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public int getScore() {
        return score;
    }

    public int getModel_type() {
        return model_type;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public int getUse_time() {
        return use_time;
    }

    @Override
    public String toString() {
        // Unless the call is dispatched through PatchProxy, this prints the five int fields in
        // declaration order with no quotes.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5408)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5408)
                : "LearnRecordItem{" +
                "score=" + score +
                ", model_type=" + model_type +
                ", patient_id=" + patient_id +
                ", begin_time=" + begin_time +
                ", use_time=" + use_time +
                '}';
    }
}
