/*
 * Carries a response whose infolist holds task entries, built on BaseModel.
 */
package com.tordeza.net.response;

import com.tordeza.pojo.TaskInfoModel;

import java.util.List;

public class TaskListResModel extends BaseModel{

    /**
     * 任务条目列表
     */
    private List<TaskInfoModel> infolist;

    /**
     * Stores and returns the caller's list reference as is, with no copy, so edits made through
     * either side show in both.
     */
    public void setInfolist(List<TaskInfoModel> infolist) {
        this.infolist = infolist;
    }

    public List<TaskInfoModel> getInfolist() {
        return infolist;
    }
}
