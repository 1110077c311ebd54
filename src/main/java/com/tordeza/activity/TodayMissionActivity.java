/*
 * Lists the current user's daily tasks and lets the user claim their rewards. initData loads the
 * list through TaskListPresenter, or opens the login screen when there is no user id; results come
 * back through the TaskListView callbacks into TodayMissionAdapter. Tapping a finished task sends
 * a claim, and refreshTasks then shows the points, reloads the list and marks points and task
 * state as changed. Tapping an unfinished task leaves for the screen where that task can be done.
 * The adapter's click listener is attached only between onResume and onPause.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.TodayMissionAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.model.entry.TaskInfoModel;
import com.tordeza.model.response.TaskListResModel;
import com.tordeza.presenter.TaskListPresenter;
import com.tordeza.view2.TaskListView;

/**
 * 每日任务
 */
public class TodayMissionActivity extends BaseActivity implements TodayMissionAdapter.ItemClickListener, TaskListView {

    private RecyclerView recyclerView;

    private TodayMissionAdapter taskAdapter;

    private TaskListPresenter taskPresenter;

    /**
     * Guards reward claims: it is set when a claim is sent and cleared only by showTaskEmpty or
     * showFailure.
     */
    private boolean requesting;
    /**
     * Points of the task being claimed, saved at tap time so that refreshTasks can show them in
     * its dialog.
     */
    private int rewardPoints;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_daily_mission);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.today_mission);
        findViewById(R.id.ib_back).setOnClickListener(new TodayMissionBackClickListener(this));

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        taskAdapter = new TodayMissionAdapter(this, false);
        recyclerView.setAdapter(taskAdapter);

        taskPresenter = new TaskListPresenter(this, this);
        // Without a user id the list is not loaded, and the login screen is opened instead.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            showLoading();
            taskPresenter.loadTasks(MyApplication.getInstance().getCurrentUserId());

            showLoading();
        } else {
            ActivityUtils.openActivity(TodayMissionActivity.this, LoginActivity.class);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (taskAdapter != null) {
            // The listener is set here and removed in onPause, so taps are handled only while this
            // screen is in the foreground.
            taskAdapter.setItemClickListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (taskAdapter != null) {
            taskAdapter.clearItemClickListener();
        }
    }

    /**
     * 重新加载所有任务数据
     */
    private void reloadTasks() {
        // Empties the adapter before asking for fresh data; with no user id the list stays empty.
        taskAdapter.removeAll();

        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            taskPresenter.loadTasks(MyApplication.getInstance().getCurrentUserId());
            showLoading();
        }

    }

    @Override
    public void showTaskList(TaskListResModel model) {
        // A null model or a null list leaves the adapter unchanged.
        if (model != null && model.getInfolist() != null) {
            taskAdapter.setList(model.getInfolist());
        }
    }

    /**
     * 所有数据重新加载
     */
    @Override
    public void refreshTasks() {
        // rewardPoints still holds the value saved in onItemClick; for example, a task with
        // task_mark 10 shows "...10积分".
        new NormalDialog(this, "", "恭喜你，成功领取奖励" + rewardPoints + "积分").show();
        reloadTasks();
        MyApplication.getInstance().setPointsChanged(true);
        MyApplication.getInstance().setTaskStateChanged(true);

    }

    @Override
    public void showTaskEmpty() {
        requesting = false;
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        requesting = false;
        CommUtils.showToast(TodayMissionActivity.this, R.string.error_common);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The task model is read from the view's tag under R.id.model, so the adapter must set
        // that tag; a missing tag gives null and the next line throws.
        TaskInfoModel taskInfo = (TaskInfoModel) view.getTag(R.id.model);
        int taskType = taskInfo.getType();
        // DONE tasks can be claimed, and a claim is sent only when no other claim is pending.
        if (TaskInfoModel.DONE == taskType) {
            if (!requesting) {
                rewardPoints = taskInfo.getTask_mark();
                taskPresenter.finishTask(MyApplication.getInstance().getCurrentUserId(), taskInfo.getId());
                showLoading();
                requesting = true;
            }
        } else if (TaskInfoModel.UNDO == taskType) {
            int taskId = taskInfo.getId();
            // Study-case and share-case tasks return to NewMainActivity with the switch extra,
            // both as this screen's result and as a newly started activity. Commit-case and
            // share-image tasks open MyCaseActivity. Any other unfinished task id does nothing.
            if (TaskInfoModel.STUDY_CASE_ID == taskId || TaskInfoModel.SHARE_CASE == taskId) {
                Intent intent = new Intent(TodayMissionActivity.this, NewMainActivity.class);
                intent.putExtra("switch", true);
                setResult(Activity.RESULT_OK, intent);
                startActivity(intent);
                finish();

            } else if (TaskInfoModel.COMMIT_CASE_ID == taskId || TaskInfoModel.SHARE_ESTIMATE_IMAGE == taskId) {
                ActivityUtils.openActivity(this, MyCaseActivity.class);
                finish();
            }
        }
    }


}
