/*
 * Holds the test-info block of a case report: an upgrade flag, current and next title data, and
 * three grade counts, each with a plain getter and setter. It performs no arithmetic. grade_cnt
 * and grade_total_cnt are stored separately, so a share such as 30 of 50 must be worked out by the
 * caller, who must also guard against a total of 0.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseReportTestInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored as an int rather than a boolean; this class attaches no meaning to its values.
     */
    private int if_upgrade;
    private String current_title_name;
    private int current_title_id;
    private String next_title_name;
    //试炼分
    private int grade;
    //真题得分
    private int grade_cnt;
    //试炼真题总分
    private int grade_total_cnt;

    public int getIf_upgrade() {
        return if_upgrade;
    }

    public void setIf_upgrade(int if_upgrade) {
        this.if_upgrade = if_upgrade;
    }

    public String getCurrent_title_name() {
        return current_title_name;
    }

    public void setCurrent_title_name(String current_title_name) {
        this.current_title_name = current_title_name;
    }

    public int getCurrent_title_id() {
        return current_title_id;
    }

    public void setCurrent_title_id(int current_title_id) {
        this.current_title_id = current_title_id;
    }

    public String getNext_title_name() {
        return next_title_name;
    }

    public void setNext_title_name(String next_title_name) {
        this.next_title_name = next_title_name;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGrade_cnt() {
        return grade_cnt;
    }

    public void setGrade_cnt(int grade_cnt) {
        this.grade_cnt = grade_cnt;
    }

    public int getGrade_total_cnt() {
        return grade_total_cnt;
    }

    public void setGrade_total_cnt(int grade_total_cnt) {
        this.grade_total_cnt = grade_total_cnt;
    }
}
