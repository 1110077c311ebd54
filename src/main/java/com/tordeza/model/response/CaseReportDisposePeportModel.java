/*
 * Holds one entry of CaseReportModel's dispose_peport_list: an int type code plus a completion
 * rate and a right rate, all plain ints that read 0 until set.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseReportDisposePeportModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The type code is not interpreted here and is passed to callers exactly as received.
     */
    private int dispose_type;
    private int complete_rate;
    private int right_rate;

    public int getDispose_type() {
        return dispose_type;
    }

    public void setDispose_type(int dispose_type) {
        this.dispose_type = dispose_type;
    }

    public int getComplete_rate() {
        return complete_rate;
    }

    public void setComplete_rate(int complete_rate) {
        this.complete_rate = complete_rate;
    }

    public int getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(int right_rate) {
        this.right_rate = right_rate;
    }
}
