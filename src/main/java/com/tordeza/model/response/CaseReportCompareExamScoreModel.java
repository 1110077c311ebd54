/*
 * Holds a side-by-side comparison of five scored dimensions (correct, logic, system, quick and
 * consume), each as three ints: the user's own value, the average and the maximum.
 * CaseReportExamModel.DataModel carries one as compare_exam_score. The class only stores values
 * and computes none of them. An int field that is never set reads back as 0, so a missing value
 * looks the same as a real zero. The accessors are the only way in or out, and each one reads or
 * writes exactly one field.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseReportCompareExamScoreModel {
    /**
     * Static hook of the Robust hot-patch library. It stays null unless a patch assigns it, and no
     * method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each dimension is a my/avg/max triple. The three values are stored separately and nothing
     * relates them, so my or avg may exceed max if the source sends such values.
     */
    private int my_correct_factor;
    private int avg_correct_factor;
    private int max_correct_factor;
    /**
     * The logic triple follows the same my/avg/max layout as the correct triple.
     */
    private int my_logic_factor;
    private int avg_logic_factor;
    private int max_logic_factor;
    /**
     * The system triple uses the same my/avg/max layout.
     */
    private int my_system_factor;
    private int avg_system_factor;
    private int max_system_factor;
    /**
     * The quick triple uses the same my/avg/max layout.
     */
    private int my_quick_factor;
    private int avg_quick_factor;
    private int max_quick_factor;
    /**
     * The consume triple is the last of the five and uses the same layout.
     */
    private int my_consume_factor;
    private int avg_consume_factor;
    private int max_consume_factor;

    /**
     * Accessors keep the underscore spelling of their fields, and they return or store the raw int
     * with no clamping or conversion.
     */
    public int getMy_correct_factor() {
        return my_correct_factor;
    }

    public void setMy_correct_factor(int my_correct_factor) {
        this.my_correct_factor = my_correct_factor;
    }

    public int getAvg_correct_factor() {
        return avg_correct_factor;
    }

    public void setAvg_correct_factor(int avg_correct_factor) {
        this.avg_correct_factor = avg_correct_factor;
    }

    public int getMax_correct_factor() {
        return max_correct_factor;
    }

    public void setMax_correct_factor(int max_correct_factor) {
        this.max_correct_factor = max_correct_factor;
    }

    public int getMy_logic_factor() {
        return my_logic_factor;
    }

    public void setMy_logic_factor(int my_logic_factor) {
        this.my_logic_factor = my_logic_factor;
    }

    public int getAvg_logic_factor() {
        return avg_logic_factor;
    }

    public void setAvg_logic_factor(int avg_logic_factor) {
        this.avg_logic_factor = avg_logic_factor;
    }

    public int getMax_logic_factor() {
        return max_logic_factor;
    }

    public void setMax_logic_factor(int max_logic_factor) {
        this.max_logic_factor = max_logic_factor;
    }

    public int getMy_system_factor() {
        return my_system_factor;
    }

    public void setMy_system_factor(int my_system_factor) {
        this.my_system_factor = my_system_factor;
    }

    public int getAvg_system_factor() {
        return avg_system_factor;
    }

    public void setAvg_system_factor(int avg_system_factor) {
        this.avg_system_factor = avg_system_factor;
    }

    public int getMax_system_factor() {
        return max_system_factor;
    }

    public void setMax_system_factor(int max_system_factor) {
        this.max_system_factor = max_system_factor;
    }

    public int getMy_quick_factor() {
        return my_quick_factor;
    }

    public void setMy_quick_factor(int my_quick_factor) {
        this.my_quick_factor = my_quick_factor;
    }

    public int getAvg_quick_factor() {
        return avg_quick_factor;
    }

    public void setAvg_quick_factor(int avg_quick_factor) {
        this.avg_quick_factor = avg_quick_factor;
    }

    public int getMax_quick_factor() {
        return max_quick_factor;
    }

    public void setMax_quick_factor(int max_quick_factor) {
        this.max_quick_factor = max_quick_factor;
    }

    public int getMy_consume_factor() {
        return my_consume_factor;
    }

    public void setMy_consume_factor(int my_consume_factor) {
        this.my_consume_factor = my_consume_factor;
    }

    public int getAvg_consume_factor() {
        return avg_consume_factor;
    }

    public void setAvg_consume_factor(int avg_consume_factor) {
        this.avg_consume_factor = avg_consume_factor;
    }

    public int getMax_consume_factor() {
        return max_consume_factor;
    }

    public void setMax_consume_factor(int max_consume_factor) {
        this.max_consume_factor = max_consume_factor;
    }
}
