package com.tordeza.model.request;

/**
 * Body of the paged comment list of one study plan.
 */
public class StudyCommentListModel {
    public String study_plan_id;
    public int page_num;
    public int page_size;
}
