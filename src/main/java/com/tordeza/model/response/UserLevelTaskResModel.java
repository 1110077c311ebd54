/*
 * Carries user grade, daily task and mark information as three plain strings on top of BaseModel,
 * with no parsing or validation.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class UserLevelTaskResModel extends BaseModel {
    private String user_grade_info;
    private String daily_task_info;
    private String user_mark_info;

    public String getUser_grade_info() {
        return user_grade_info;
    }

    public void setUser_grade_info(String user_grade_info) {
        this.user_grade_info = user_grade_info;
    }

    public String getDaily_task_info() {
        return daily_task_info;
    }

    public void setDaily_task_info(String daily_task_info) {
        this.daily_task_info = daily_task_info;
    }

    public String getUser_mark_info() {
        return user_mark_info;
    }

    public void setUser_mark_info(String user_mark_info) {
        this.user_mark_info = user_mark_info;
    }

    /**
     * Quotes user_grade_info and user_mark_info but not daily_task_info, and appends BaseModel's
     * own toString; a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "UserLevelTaskResModel{" +
                "user_grade_info='" + user_grade_info + '\'' +
                ", daily_task_info=" + daily_task_info +
                ", user_mark_info='" + user_mark_info + '\'' +
                "} " + super.toString();
    }
}
