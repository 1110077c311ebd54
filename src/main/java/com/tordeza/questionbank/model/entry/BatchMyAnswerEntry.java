/*
 * Plain holder with getters and setters for an exam id, a paper id and a list of answer entries;
 * nothing is checked, so each field stays null until it is set.
 */
package com.tordeza.questionbank.model.entry;

import java.util.List;

/**
 * Body of /batchSubmitAnswer: the exam and paper the answers belong to, and the answers.
 */
public class BatchMyAnswerEntry {
    private String exam_id;
    private String paper_id;
    /**
     * Stored as given, not copied, so a caller that changes its list afterwards changes this body
     * too.
     */
    private List<MyAnswerEntry> myAnswerEntries;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public List<MyAnswerEntry> getMyAnswerEntries() {
        return myAnswerEntries;
    }

    public void setMyAnswerEntries(List<MyAnswerEntry> myAnswerEntries) {
        this.myAnswerEntries = myAnswerEntries;
    }
}
