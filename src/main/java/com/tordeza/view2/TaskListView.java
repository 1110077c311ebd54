/*
 * Delivers a task-list response model, with argument-free refresh and empty-state callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.TaskListResModel;

public interface TaskListView extends BaseView {
    void showTaskList(TaskListResModel taskListResModel);

    void refreshTasks();

    void showTaskEmpty();
}
