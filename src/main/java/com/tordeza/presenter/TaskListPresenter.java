/*
 * Loads the daily task list and marks tasks finished through ApiService, updating a TaskListView
 * with the results. Flag 67 parses a TaskListResModel for display and flag 68 asks the view to
 * refresh; any non-"0000" code becomes a toast with the message ResponseCode.getMsg gives for that
 * code. Both callbacks cast the context to Activity and skip view updates once it is finishing, so
 * the context passed to the constructor must be an Activity.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.TaskListResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TaskListView;

/**
 * 任务列表表现层
 */
public class TaskListPresenter implements NetworkUtils.ResponseListener {
    private TaskListView view;
    private Context context;
    private final ApiService api;

    public TaskListPresenter(Context context, TaskListView view) {
        this.context = context;
        this.view = view;
        api = new ApiService(context, this);
    }

    //获取任务列表
    public void loadTasks(String userId) {
        api.getDailyTaskList(userId);
    }

    //完成任务
    public void finishTask(String userId, int taskId) {
        // The result returns as flag 68, whose success triggers refreshTasks rather than a local
        // update.
        api.finishDailyTask(userId, taskId);
    }

    @Override
    public void success(int flag, String response) {
        // A context that is not an Activity makes this cast throw; a finishing Activity or null
        // response skips all updates.
        if (!((Activity) context).isFinishing() && response != null) {
            // The empty state is set first on every handled reply; a successful flag-67 reply then
            // replaces it with the list.
            view.showTaskEmpty();
            view.hideProgress();
            //返回各种情况
            String requestCode = ApiService.getRequestCode(response);

            if (flag == 67) {
                if (requestCode.equals("0000")) {
                    TaskListResModel model = JsonUtils.readJson2Entity(
                            response, TaskListResModel.class);
                    view.showTaskList(model);
                } else {
                    // Errors go to a toast directly instead of through the view.
                    CommUtils.showToast(context, ResponseCode.getMsg(requestCode));
                }
            } else if (flag == 68) {
                if (requestCode.equals("0000")) {
                    view.refreshTasks();
                } else {
                    CommUtils.showToast(context, ResponseCode.getMsg(requestCode));
                }
            }
        }

    }

    @Override
    public void failure(int flag, String response) {
        // Progress is hidden before the finishing check, so it is cleared even while the Activity
        // is closing.
        view.hideProgress();
        if (!((Activity) context).isFinishing() && response != null) {
            view.showFailure(flag, response);
        }
    }
}
