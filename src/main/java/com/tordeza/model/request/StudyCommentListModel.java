package com.tordeza.model.request;

/**
 * Asks for one page of the comments on a study plan entry (/study/planDiscussInfos); pages start at 1.
 */
public class StudyCommentListModel {
    public String study_plan_id;
    public int page_num;
    public int page_size;
}
