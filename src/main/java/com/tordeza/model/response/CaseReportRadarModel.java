/*
 * Holds five integer factor scores for a case report, each behind a plain getter and setter with
 * no checks or derived values. An instance is reached through the patient_score_factor field of
 * CaseReportTestModel.DataModel. A factor that was never set reads as 0, so a missing value cannot
 * be told apart from a real zero.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 科幻分数因子维度
 */

public class CaseReportRadarModel {
    /**
     * Static hook shared by every instance; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * correct_factor   //正确性因子维度
     * logic_factor     //逻辑性因子维度
     * system_factor    //系统性因子维度
     * quick_factor     //快速因子维度
     * consume_factor   //消耗因子维度
     */
    private int correct_factor;
    private int logic_factor;
    private int system_factor;
    private int quick_factor;
    private int consume_factor;


    public int getCorrect_factor() {
        return correct_factor;
    }

    public void setCorrect_factor(int correct_factor) {
        this.correct_factor = correct_factor;
    }

    public int getLogic_factor() {
        return logic_factor;
    }

    public void setLogic_factor(int logic_factor) {
        this.logic_factor = logic_factor;
    }

    public int getSystem_factor() {
        return system_factor;
    }

    public void setSystem_factor(int system_factor) {
        this.system_factor = system_factor;
    }

    public int getQuick_factor() {
        return quick_factor;
    }

    public void setQuick_factor(int quick_factor) {
        this.quick_factor = quick_factor;
    }

    public int getConsume_factor() {
        return consume_factor;
    }

    public void setConsume_factor(int consume_factor) {
        this.consume_factor = consume_factor;
    }


}
