/*
 * Carries the exam-level facts that CaseReportExamModel.DataModel holds as my_exam_info: the exam
 * name, the begin time, a case time, attendance, case and paper counts, and several int state and
 * type codes. Every member is a plain field with a matching getter and setter. Some fields are
 * declared after their accessors, which Java allows for instance fields used inside methods, so
 * declaration order has no effect on behaviour.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseReportExamInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * publish_state, diag_type, exam_state and answer_type are raw int codes. No accessor
     * validates them, so callers see exactly what was stored.
     */
    private int publish_state;

    public int getPublish_state() {
        return publish_state;
    }

    public void setPublish_state(int publish_state) {
        this.publish_state = publish_state;
    }

    private int diag_type;

    public int getDiag_type() {
        return diag_type;
    }

    public void setDiag_type(int diag_type) {
        this.diag_type = diag_type;
    }

    private String exam_name;
    /**
     * begin_time is kept as an unparsed String, and no date handling happens here.
     */
    private String begin_time;
    /**
     * case_time is the only long field. Copying it into an int would truncate any value above
     * 2147483647.
     */
    private long case_time;
    /**
     * attent_cnt, case_cnt and paper_cnt are independent counts, and nothing here checks them
     * against each other.
     */
    private int attent_cnt;

    public int getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    private int answer_type;

    private int case_cnt;
    private int paper_cnt;
    private int exam_state;

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public long getCase_time() {
        return case_time;
    }

    public void setCase_time(long case_time) {
        this.case_time = case_time;
    }

    public int getAttent_cnt() {
        return attent_cnt;
    }

    public void setAttent_cnt(int attent_cnt) {
        this.attent_cnt = attent_cnt;
    }

    public int getCase_cnt() {
        return case_cnt;
    }

    public void setCase_cnt(int case_cnt) {
        this.case_cnt = case_cnt;
    }

    public int getPaper_cnt() {
        return paper_cnt;
    }

    public void setPaper_cnt(int paper_cnt) {
        this.paper_cnt = paper_cnt;
    }

    public int getExam_state() {
        return exam_state;
    }

    public void setExam_state(int exam_state) {
        this.exam_state = exam_state;
    }
}
