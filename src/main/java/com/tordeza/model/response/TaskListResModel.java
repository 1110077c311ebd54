/*
 * Holds a list of TaskInfoModel entries under infolist; the accessors store and return the same
 * list, which stays null until set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.TaskInfoModel;

import java.util.List;

public class TaskListResModel extends BaseModel {

    private List<TaskInfoModel> infolist;

    public void setInfolist(List<TaskInfoModel> infolist) {
        this.infolist = infolist;
    }

    public List<TaskInfoModel> getInfolist() {
        return infolist;
    }

}
