/*
 * Holds one paper row of a report: a string id and name, then three ints, with pass-through
 * accessors and no derived values.
 */
package com.tordeza.model.response;

/**
 * One question paper of an exam report: score, grade (degree) and the number of wrong answers.
 */
public class CaseReportQuestionDetailModel {
    private String paper_id;
    private String paper_name;
    private int score;
    private int degree;
    /**
     * error_question_cnt is stored as given and is not derived from score. A missing value reads
     * as 0, which looks the same as a paper with no wrong answers.
     */
    private int error_question_cnt;

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getError_question_cnt() {
        return error_question_cnt;
    }

    public void setError_question_cnt(int error_question_cnt) {
        this.error_question_cnt = error_question_cnt;
    }
}
