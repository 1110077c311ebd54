/*
 * Holds a study plan id and comment text as public Strings, which can be read and written either
 * directly or through the getters and setters.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class StudyCommentModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the only constructor, so both values must be supplied when the object is created;
     * there is no no-arg form.
     */
    public StudyCommentModel(String study_plan_id, String discuss_content) {
        this.study_plan_id = study_plan_id;
        this.discuss_content = discuss_content;
    }


    public String study_plan_id;
    public String discuss_content;

    public String getStudy_plan_id() {
        return study_plan_id;
    }

    public void setStudy_plan_id(String study_plan_id) {
        this.study_plan_id = study_plan_id;
    }

    public String getDiscuss_content() {
        return discuss_content;
    }

    public void setDiscuss_content(String discuss_content) {
        this.discuss_content = discuss_content;
    }
}
