/*
 * Holds one paper's summary as a plain mutable bean of two strings and three ints, each with a
 * getter and setter that store the value unchanged. complete_question_total and question_total are
 * set independently. Nothing keeps the completed count at or below the total or either count
 * non-negative, so callers computing progress from them must handle a zero total.
 */
package com.tordeza.exam.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class PaperInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int complete_question_total; // 完成试题总数
    private String paper_desc;
    private String paper_id;
    private int paper_state;
    private int question_total;

    public int getComplete_question_total() {
        return complete_question_total;
    }

    public void setComplete_question_total(int complete_question_total) {
        this.complete_question_total = complete_question_total;
    }

    public String getPaper_desc() {
        return paper_desc;
    }

    public void setPaper_desc(String paper_desc) {
        this.paper_desc = paper_desc;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public int getPaper_state() {
        return paper_state;
    }

    public void setPaper_state(int paper_state) {
        this.paper_state = paper_state;
    }

    public int getQuestion_total() {
        return question_total;
    }

    public void setQuestion_total(int question_total) {
        this.question_total = question_total;
    }
}
