/*
 * Holds one entry of CaseReportModel's diag_peport_list as three plain ints: a completion rate, a
 * count and a right rate, each 0 until set.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseReportDiagnosePeportModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No range check is made, so any int, negative ones included, is stored as given.
     */
    private int complete_rate;
    private int times;
    private int right_rate;

    public int getComplete_rate() {
        return complete_rate;
    }

    public void setComplete_rate(int complete_rate) {
        this.complete_rate = complete_rate;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(int right_rate) {
        this.right_rate = right_rate;
    }
}
