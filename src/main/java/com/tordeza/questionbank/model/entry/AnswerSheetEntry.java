/*
 * Plain holder for one answer-sheet cell: the question's type, status and id, the user's answer
 * and a sort position. All of these are set and read through accessors, with no checks.
 */
package com.tordeza.questionbank.model.entry;

public class AnswerSheetEntry {
    /**问题类型*/
    private int questionType;
    /**问题状态*/
    private int questionStatus;

    /**
     * Kept as a String, which matches question_id in QuestionEntry.
     */
    private String questionId;

    /**
     * Null until setMyAnswer is called, because no default is filled in.
     */
    private String myAnswer;

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    /**
     * AnswerSheet排列id
     */
    private int sortId;

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
