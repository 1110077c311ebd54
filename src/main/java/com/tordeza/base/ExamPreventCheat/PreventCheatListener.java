/*
 * Callbacks PreventCheatBusiness makes once a reply is handled; an implementer gets one of four
 * outcomes, and unlockExamFail receives the server's result code.
 */
package com.tordeza.base.ExamPreventCheat;

public interface PreventCheatListener {

    /**
     * 查询失败
     */
    public void queryFailure();

    /**
     * 添加考试作弊记录成功
     */
    public void addAbnormalTimesSuccess(AddAbnormalTimesResModel.DataBean data);

    /**
     * 解锁考试成功
     */
    public void unlockExamSuccess();

    /**
     * 解锁考试失败
     */
    public void unlockExamFail(String str);
}
