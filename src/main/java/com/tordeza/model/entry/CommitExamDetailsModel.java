/*
 * Carries the answer data for one exam question to be submitted: a completion type, a custom
 * solution text, a question code and a random id. It has the same four fields as HisExamDataModel,
 * but no id field.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 提交考试答题情况实体类
 */
public class CommitExamDetailsModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An int code that no method here checks; it defaults to 0 until setCompleteType is called.
     */
    private int completeType;
    private String customSolution;
    private String questionCode;
    private int randomId;

    public void setCompleteType(int completeType) {
        this.completeType = completeType;
    }

    public void setCustomSolution(String customSolution) {
        this.customSolution = customSolution;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setRandomId(int randomId) {
        this.randomId = randomId;
    }


    public int getCompleteType() {
        return completeType;
    }

    public String getCustomSolution() {
        return customSolution;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public int getRandomId() {
        return randomId;
    }
}
