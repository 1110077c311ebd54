/*
 * Plain bean with no base class holding a report's personal score and degree, time values, current
 * rank and count, plus total degree and total score. Values are only stored and returned. Any
 * ratio, such as my_score out of total_score, must be worked out by the caller.
 */
package com.tordeza.model.response;

public class CaseReportAnalysisModel {

    private int my_score;
    private int my_degree;
    /**
     * user_time and exam_time are long while the rest are int; the class records no unit for
     * either.
     */
    private long user_time;

    private int current_rank;
    private int current_attent_cnt;

    /**
     * Nothing here checks that my_degree stays within total_degree, or that my_score stays within
     * total_score.
     */
    private int total_degree;

    private long exam_time;

    private int total_score;


    public int getMy_score() {
        return my_score;
    }

    public void setMy_score(int my_score) {
        this.my_score = my_score;
    }

    public int getMy_degree() {
        return my_degree;
    }

    public void setMy_degree(int my_degree) {
        this.my_degree = my_degree;
    }

    public long getUser_time() {
        return user_time;
    }

    public void setUser_time(long user_time) {
        this.user_time = user_time;
    }

    public int getCurrent_rank() {
        return current_rank;
    }

    public void setCurrent_rank(int current_rank) {
        this.current_rank = current_rank;
    }

    public int getCurrent_attent_cnt() {
        return current_attent_cnt;
    }

    public void setCurrent_attent_cnt(int current_attent_cnt) {
        this.current_attent_cnt = current_attent_cnt;
    }

    public int getTotal_degree() {
        return total_degree;
    }

    public void setTotal_degree(int total_degree) {
        this.total_degree = total_degree;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    /**
     * Returns the stored long unchanged, with 0 when it was never set.
     */
    public long getExam_time() {
        return exam_time;
    }

    public void setExam_time(long exam_time) {
        this.exam_time = exam_time;
    }


}
