/*
 * Holds the question statistics an exam report keeps as question_statistics: a total score, my
 * score and my error count, averages, the highest score, a lowest factor, missed and question
 * counts, a total question count, and two comparison strings. Every number is an independent int,
 * and nothing here derives one value from another or checks that they agree. Fields and accessors
 * are interleaved, which has no effect on behaviour.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseReportQuestionInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int total_score;
    /**
     * Both comparison values are kept as Strings exactly as supplied, and nothing here parses
     * them.
     */
    private String score_compare;
    private String question_compare;

    public int getAvg_error_question_cnt() {
        return avg_error_question_cnt;
    }

    public void setAvg_error_question_cnt(int avg_error_question_cnt) {
        this.avg_error_question_cnt = avg_error_question_cnt;
    }

    public int getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(int avg_score) {
        this.avg_score = avg_score;
    }

    /**
     * total_question and question_cnt are separate fields, so setting one leaves the other
     * unchanged.
     */
    private int total_question;
    private int lowest_factor;
    private int highest_score;
    /**
     * The averages are ints, so a fractional value cannot be held. For example, an average of 72.5
     * must arrive already rounded or truncated, such as 72.
     */
    private int avg_error_question_cnt;
    private int avg_score;

    public int getMiss_question_cnt() {
        return miss_question_cnt;
    }

    public void setMiss_question_cnt(int miss_question_cnt) {
        this.miss_question_cnt = miss_question_cnt;
    }

    /**
     * miss_question_cnt is declared after its accessors and, like every int here, reads 0 until
     * set.
     */
    private int miss_question_cnt;

    public int getQuestion_cnt() {
        return question_cnt;
    }

    public void setQuestion_cnt(int question_cnt) {
        this.question_cnt = question_cnt;
    }

    private int question_cnt;

    /**
     * Nothing ties my_error_question_cnt or my_score to total_question or total_score, so a score
     * above the total is stored as is.
     */
    private int my_error_question_cnt;
    private int my_score;

    public int getHighest_score() {
        return highest_score;
    }

    public void setHighest_score(int highest_score) {
        this.highest_score = highest_score;
    }

    public int getLowest_factor() {
        return lowest_factor;
    }

    public void setLowest_factor(int lowest_factor) {
        this.lowest_factor = lowest_factor;
    }

    public int getMy_error_question_cnt() {
        return my_error_question_cnt;
    }

    public void setMy_error_question_cnt(int my_error_question_cnt) {
        this.my_error_question_cnt = my_error_question_cnt;
    }

    public int getMy_score() {
        return my_score;
    }

    public void setMy_score(int my_score) {
        this.my_score = my_score;
    }

    public String getQuestion_compare() {
        return question_compare;
    }

    public void setQuestion_compare(String question_compare) {
        this.question_compare = question_compare;
    }

    public String getScore_compare() {
        return score_compare;
    }

    public void setScore_compare(String score_compare) {
        this.score_compare = score_compare;
    }

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }
}
