/*
 * Stores one historical exam record: an id, a random id, a completion type, a question code and a
 * custom solution. It mirrors CommitExamDetailsModel and adds the id.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 历史考试记录实体类
 */
public class HisExamDataModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private int randomId;
    private int completeType;
    private String questionCode;
    private String customSolution;

    public int getRandomId() {
        return randomId;
    }

    public void setRandomId(int randomId) {
        this.randomId = randomId;
    }

    /**
     * customSolution has a setter and getter like the other fields, but no method here checks it,
     * so it may be null.
     */
    public String getCustomSolution() {
        return customSolution;
    }

    public void setCustomSolution(String customSolution) {
        this.customSolution = customSolution;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setCompleteType(int completeType) {
        this.completeType = completeType;
    }

    public int getId() {
        return id;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public int getCompleteType() {
        return completeType;
    }

}
