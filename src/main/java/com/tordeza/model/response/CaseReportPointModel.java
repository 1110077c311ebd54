/*
 * Holds five accuracy pairs, each the user's own value beside an average: accessory check, check,
 * diagnosis, inquiry and treatment. Every value is a plain int with one getter and one setter.
 * Unlike CaseReportCompareExamScoreModel, it has no maximum per pair. The accessors are listed in
 * a different order from the fields, and that order has no effect on behaviour.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseReportPointModel {
    /**
     * Robust hook field. It is null unless a patch sets it, and no method here reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * my_acc_check_accuracy and my_check_accuracy are separate fields, and so are their averages,
     * so updating one pair leaves the other untouched.
     */
    private int my_acc_check_accuracy;
    private int avg_acc_check_accuracy;
    /**
     * No range check is made, so any int, negative ones included, is stored and returned
     * unchanged.
     */
    private int my_check_accuracy;
    private int avg_check_accuracy;
    private int my_diag_accuracy;
    private int avg_diag_accuracy;
    private int my_inquiry_accuracy;
    private int avg_inquiry_accuracy;
    private int my_treat_accuracy;
    private int avg_treat_accuracy;

    /**
     * Each accessor touches exactly one field. A pair is only consistent if the caller sets both
     * halves.
     */
    public int getMy_inquiry_accuracy() {
        return my_inquiry_accuracy;
    }

    public void setMy_inquiry_accuracy(int my_inquiry_accuracy) {
        this.my_inquiry_accuracy = my_inquiry_accuracy;
    }

    public int getAvg_inquiry_accuracy() {
        return avg_inquiry_accuracy;
    }

    public void setAvg_inquiry_accuracy(int avg_inquiry_accuracy) {
        this.avg_inquiry_accuracy = avg_inquiry_accuracy;
    }

    public int getMy_check_accuracy() {
        return my_check_accuracy;
    }

    public void setMy_check_accuracy(int my_check_accuracy) {
        this.my_check_accuracy = my_check_accuracy;
    }

    public int getAvg_check_accuracy() {
        return avg_check_accuracy;
    }

    public void setAvg_check_accuracy(int avg_check_accuracy) {
        this.avg_check_accuracy = avg_check_accuracy;
    }

    public int getMy_acc_check_accuracy() {
        return my_acc_check_accuracy;
    }

    public void setMy_acc_check_accuracy(int my_acc_check_accuracy) {
        this.my_acc_check_accuracy = my_acc_check_accuracy;
    }

    public int getAvg_acc_check_accuracy() {
        return avg_acc_check_accuracy;
    }

    public void setAvg_acc_check_accuracy(int avg_acc_check_accuracy) {
        this.avg_acc_check_accuracy = avg_acc_check_accuracy;
    }

    public int getMy_treat_accuracy() {
        return my_treat_accuracy;
    }

    public void setMy_treat_accuracy(int my_treat_accuracy) {
        this.my_treat_accuracy = my_treat_accuracy;
    }

    public int getAvg_treat_accuracy() {
        return avg_treat_accuracy;
    }

    public void setAvg_treat_accuracy(int avg_treat_accuracy) {
        this.avg_treat_accuracy = avg_treat_accuracy;
    }

    public int getMy_diag_accuracy() {
        return my_diag_accuracy;
    }

    public void setMy_diag_accuracy(int my_diag_accuracy) {
        this.my_diag_accuracy = my_diag_accuracy;
    }

    public int getAvg_diag_accuracy() {
        return avg_diag_accuracy;
    }

    public void setAvg_diag_accuracy(int avg_diag_accuracy) {
        this.avg_diag_accuracy = avg_diag_accuracy;
    }
}
