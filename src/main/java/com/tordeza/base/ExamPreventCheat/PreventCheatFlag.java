/*
 * Pairs each proctoring request path with the integer flag that identifies its reply;
 * PreventConstant registers these pairs and PreventCheatBusiness switches on the flags.
 */
package com.tordeza.base.ExamPreventCheat;

public interface PreventCheatFlag {

    public static final String NEW_EXAM_ADD_ABNORMAL_TIMES = "/newExam/addAbnormalTimes";
    public static final int NEW_EXAM_ADD_ABNORMAL_TIMES_FLAG = 1;
    public static final String NEW_EXAM_UN_LOCK_EXAM = "/newExam/unlockExam";
    public static final int NEW_EXAM_UN_LOCK_EXAM_FLAG = 2;
}
