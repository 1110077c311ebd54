/*
 * Plain bean with no base class holding five pairs of int scores. Each pair sets a my_ value
 * beside an avg_ value with the same suffix: inquiry, check, acc_check, treat and diag. The class
 * only stores the values; any comparison between the two values in a pair happens in the caller.
 */
package com.tordeza.model.response;

public class CaseReportAbilityModel {

    /**
     * Pairs are matched only by their suffix, so adding a new measure means adding both a my_ and
     * an avg_ field with accessors.
     */
    private int my_inquiry_degree;
    private int avg_inquiry_degree;
    private int my_check_degree;
    private int avg_check_degree;
    /**
     * The acc_check pair is separate from the check pair; setting one leaves the other untouched.
     */
    private int my_acc_check_degree;
    private int avg_acc_check_degree;
    private int my_treat_degree;
    private int avg_treat_degree;
    private int my_diag_degree;
    private int avg_diag_degree;

    /**
     * Every field is an int that defaults to 0, so an unset pair reads as 0 against 0, and no
     * range is enforced here.
     */
    public int getMy_inquiry_degree() {
        return my_inquiry_degree;
    }

    public void setMy_inquiry_degree(int my_inquiry_degree) {
        this.my_inquiry_degree = my_inquiry_degree;
    }

    public int getAvg_inquiry_degree() {
        return avg_inquiry_degree;
    }

    public void setAvg_inquiry_degree(int avg_inquiry_degree) {
        this.avg_inquiry_degree = avg_inquiry_degree;
    }

    public int getMy_check_degree() {
        return my_check_degree;
    }

    public void setMy_check_degree(int my_check_degree) {
        this.my_check_degree = my_check_degree;
    }

    public int getAvg_check_degree() {
        return avg_check_degree;
    }

    public void setAvg_check_degree(int avg_check_degree) {
        this.avg_check_degree = avg_check_degree;
    }

    public int getMy_acc_check_degree() {
        return my_acc_check_degree;
    }

    public void setMy_acc_check_degree(int my_acc_check_degree) {
        this.my_acc_check_degree = my_acc_check_degree;
    }

    public int getAvg_acc_check_degree() {
        return avg_acc_check_degree;
    }

    public void setAvg_acc_check_degree(int avg_acc_check_degree) {
        this.avg_acc_check_degree = avg_acc_check_degree;
    }

    public int getMy_treat_degree() {
        return my_treat_degree;
    }

    public void setMy_treat_degree(int my_treat_degree) {
        this.my_treat_degree = my_treat_degree;
    }

    public int getAvg_treat_degree() {
        return avg_treat_degree;
    }

    public void setAvg_treat_degree(int avg_treat_degree) {
        this.avg_treat_degree = avg_treat_degree;
    }

    public int getMy_diag_degree() {
        return my_diag_degree;
    }

    public void setMy_diag_degree(int my_diag_degree) {
        this.my_diag_degree = my_diag_degree;
    }

    /**
     * Plain pass-through, like the other nine accessors; no rounding or scaling is applied to the
     * stored averages.
     */
    public int getAvg_diag_degree() {
        return avg_diag_degree;
    }

    public void setAvg_diag_degree(int avg_diag_degree) {
        this.avg_diag_degree = avg_diag_degree;
    }


}
