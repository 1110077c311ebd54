/*
 * Carries the score-analysis block of a test report: two degree levels, an elapsed time, two price
 * figures and four score counts, each behind a plain getter and setter. Nothing is computed or
 * cross-checked here. Pairs such as patient_score and total_score, or score_term and
 * total_score_term, are stored independently, so any ratio between them is left to callers. It is
 * held by the score_analysis field of the report's data block.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 得分分析
 */

public class CaseReportScoreAnalysisModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * patient_degree   //穿越等级
     * top_degree       //登顶等级
     * user_time        //用时
     */
    private int patient_degree;
    private int top_degree;
    /**
     * Kept as a long, unlike the int fields beside it; no unit is fixed in this class, so callers
     * must agree on one.
     */
    private long user_time;

    /**
     * Both prices are doubles, so they keep fractions but are subject to binary rounding when
     * compared or summed.
     */
    private double patient_price;
    private double patient_ref_price;
    private int patient_score;
    private int total_score;
    private int total_score_term;
    private int score_term;

    public double getPatient_ref_price() {
        return patient_ref_price;
    }

    public void setPatient_ref_price(double patient_ref_price) {
        this.patient_ref_price = patient_ref_price;
    }

    public double getPatient_price() {
        return patient_price;
    }

    public void setPatient_price(double patient_price) {
        this.patient_price = patient_price;
    }

    public int getScore_term() {
        return score_term;
    }

    public void setScore_term(int score_term) {
        this.score_term = score_term;
    }

    public int getTotal_score_term() {
        return total_score_term;
    }

    public void setTotal_score_term(int total_score_term) {
        this.total_score_term = total_score_term;
    }

    public int getPatient_score() {
        return patient_score;
    }

    public void setPatient_score(int patient_score) {
        this.patient_score = patient_score;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getPatient_degree() {
        return patient_degree;
    }

    public void setPatient_degree(int patient_degree) {
        this.patient_degree = patient_degree;
    }

    public int getTop_degree() {
        return top_degree;
    }

    public void setTop_degree(int top_degree) {
        this.top_degree = top_degree;
    }

    public long getUser_time() {
        return user_time;
    }

    public void setUser_time(long user_time) {
        this.user_time = user_time;
    }
}
