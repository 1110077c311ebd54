/*
 * Shows the user's exam list in pages of 10, loaded through ExamPresenter, which calls back into
 * showExamList, showEmptyList or onFailure. Each exam gets a one-second CountdownTimer, kept in
 * timers by exam id; the adapter is handed the same map. The list reloads from page one when any
 * timer expires, after a cancel or start, and when the code or detail screen returns RESULT_OK.
 * Tapping an item routes by its state to a report, a toast, the identity dialog, the cancel dialog
 * or the detail screen. The tap stores examId and antiCheatType for the later steps.
 */
package com.tordeza.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.exam.ExamResources.ExamIdRes;
import com.tordeza.exam.ExamResources.ExamLayoutRes;
import com.tordeza.exam.ExamResources.ExamStringRes;
import com.tordeza.exam.adapter.MyExamAdapter;
import com.tordeza.exam.callback.ExamListView;
import com.tordeza.exam.data.CountdownTimer;
import com.tordeza.exam.fragment.IdentifiDialogFragment;
import com.tordeza.exam.model.entry.ExamInfoModel;
import com.tordeza.exam.model.response.ExamListModel;
import com.tordeza.exam.presenter.ExamPresenter;
import com.tordeza.scan.activity.MipcaActivityCapture;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 我的考试列表-入口
 */
public class NewMyExamActivity extends BaseActivity
        implements View.OnClickListener, IClickItemListener, MyExamAdapter.AdapterCallback, ExamListView, CountdownTimer.ExpiryListener {

    /**
     * Set in initActivity and set back to null on the back button and in onDestroy.
     */
    public static NewMyExamActivity instance;

    private RecyclerView examRecyclerView;
    private RelativeLayout emptyView;
    private NormalDialog cancelDialog;
    private List<ExamInfoModel> exams;
    private SwipeRefreshLayout refreshLayout;

    ExamPresenter presenter;
    MyExamAdapter adapter;

    /**
     * Number of the last requested page. loadPage pre-increments it, so after a reset to 0 the
     * first request asks for page 1.
     */
    protected int pageIndex = 0;
    /**
     * Total reported by the last successful response; compared with the adapter's count to detect
     * that the last page has been shown.
     */
    protected int totalCount;
    /**
     * True while the next response should replace the list rather than append to it; cleared after
     * every response, whether it succeeded or failed.
     */
    private boolean firstPage = true;

    /**
     * Running countdown per exam id. An existing entry means no new timer is created for that
     * exam.
     */
    private HashMap<String, CountdownTimer> timers;
    /**
     * List index recorded when each exam's timer was created.
     */
    private HashMap<String, Integer> positions;

    /**
     * Exam chosen by the last item tap; read by submitExam, onBeginExam and the detail screen
     * intents.
     */
    String examId;

    private int antiCheatType;

    /**
     * Starts the list screen with the given id in the exam_id extra.
     */
    public static void startWithExamId(Context context, String examId) {
        Intent intent = new Intent(context, NewMyExamActivity.class);
        intent.putExtra("exam_id", examId);
        context.startActivity(intent);
    }

    /**
     * Starts the list from a message. initActivity marks the message read unless has_read is true.
     */
    public static void startWithMsgId(Context context, String msgId, boolean hasRead) {
        Intent intent = new Intent(context, NewMyExamActivity.class);
        intent.putExtra("msgid", msgId);
        intent.putExtra("has_read", hasRead);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance restarts paging from page one instead of
        // appending.
        reloadFirstPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for the name dialog, which calls submitExam after the screen is recreated.
        outState.putString("examId", examId);
        outState.putInt("antiCheatType", antiCheatType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        examId = savedInstanceState.getString("examId");
        antiCheatType = savedInstanceState.getInt("antiCheatType");
    }

    @Override
    protected void initActivity() {
        instance = this;
        setStatusBarColor();
        setContentView(ExamLayoutRes.activity_new_my_exam);
        // Posts SET_READED only when a message id is present and not yet read; a missing has_read
        // extra counts as unread.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msgid")) && !getIntent().getBooleanExtra("has_read", false)) {
            RxBus.get().post("SET_READED", getIntent().getStringExtra("msgid"));
        }
    }

    @Override
    protected void initView() {
        ((ImageButton) findViewById(ExamIdRes.ib_back)).setOnClickListener(this);
        TextView mTitleText = (TextView) findViewById(ExamIdRes.tv_title);
        mTitleText.setText(ExamStringRes.my_exam);

        refreshLayout = (SwipeRefreshLayout) findViewById(ExamIdRes.refresh_layout);
        initRefresh();

        examRecyclerView = (RecyclerView) findViewById(ExamIdRes.rv);
        examRecyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        emptyView = (RelativeLayout) findViewById(ExamIdRes.rl_exam_empty);
        cancelDialog = new NormalDialog(this, getString(ExamStringRes.confirm_cancel_the_exam), "");
        cancelDialog.addCancel();
    }

    private void initRefresh() {
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new ExamRefreshListener(this));
        refreshLayout.setOnLoadListener(new ExamLoadListener(this));

    }

    @Override
    protected void initData() {
        presenter = new ExamPresenter(this, this);
        // When the preference is missing it counts as true, so the exam code screen opens with
        // request 100. A RESULT_OK from that screen reloads the list.
        if (SharedPreferencesUtils.getBooleanParam(this, "firstEnterExam", true)) {
            ActivityUtils.openActivityForResult(this, ExamCodeActivity.class, 100);
            overridePendingTransition(0, 0);
        }
        // Both maps are created before the adapter is built, because setCountdownBinders receives
        // this same map reference.
        timers = new HashMap<>();
        positions = new HashMap<>();
        adapter = new MyExamAdapter(this, this);
        adapter.setItemClickListener(this);
        adapter.setCountdownBinders(timers);
        examRecyclerView.setAdapter(adapter);
        examRecyclerView.addOnScrollListener(new ExamScrollListener(this));
        loadPage();
    }

    /**
     * Resets paging so the next response replaces the list and recreates every timer.
     */
    final void reloadFirstPage() {
        firstPage = true;
        pageIndex = 0;
        loadPage();
    }

    /**
     * Requests the page after pageIndex. Because firstPage is false after any response, the result
     * is appended.
     */
    final void refreshList() {
        loadPage();
    }

    private void loadPage() {
        // Example: after reloadFirstPage, pageIndex goes from 0 to 1; the next refreshList then
        // asks for page 2, each page of size 10.
        presenter.loadMyExams(++pageIndex, 10);
        showLoading();
    }

    @Override
    public void showExamList(ExamListModel.DataModel dataModel) {
        // On a first-page response all old timers are dropped, so every exam gets a fresh
        // countdown from the server's count_down.
        if (firstPage) {
            cancelTimers();
        }
        exams = dataModel.getExam_list();
        // temp holds the new page followed by the exams already shown, so timers are ensured for
        // both; for a first page the adapter's old items are left out.
        List<ExamInfoModel> temp = new ArrayList<>();
        temp.addAll(exams);
        if (!firstPage) {
            temp.addAll(adapter.getExams());
        }

        for (int i = 0; i < temp.size(); i++) {
            ExamInfoModel examModel = temp.get(i);
            String key = examModel.getExam_id();
            // Exams that already have a timer keep it, so appending a page does not restart their
            // countdowns.
            if (timers.get(key) == null) {
                // A cancelled exam is given a count_down of zero, so its timer is built with 0
                // milliseconds.
                if (1 == examModel.getIf_cancled()) {
                    examModel.setCount_down(0L);
                }
                positions.put(key, i);
                long countDown = examModel.getCount_down();
                // count_down is treated as seconds: for example, 90 becomes a 90000 ms timer that
                // ticks every 1000 ms.
                CountdownTimer timer = new CountdownTimer(countDown * 1000L, 1000L, examModel);
                timer.setListener(this);
                timer.start();
                timers.put(key, timer);
            }
        }

        totalCount = dataModel.getTotal();
        // A total of zero shows the empty view and clears the adapter, even if this page carried
        // items.
        if (totalCount == 0) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setExams(Collections.<ExamInfoModel>emptyList());
        } else {
            emptyView.setVisibility(View.GONE);
            if (firstPage) {
                adapter.setExams(exams);
            } else {
                adapter.appendExams(exams);
            }
            // The no-more toast appears only for appended pages, once the adapter holds totalCount
            // exams. For example, with a total of 25 it appears after pages of 10, 10 and 5.
            if (adapter.getExamCount() == totalCount && !firstPage) {
                CommUtils.showToast(this, ExamStringRes.no_more);
            }
        }
        adapter.notifyDataSetChanged();
        // From here on, later loads append until reloadFirstPage sets the flag again.
        firstPage = false;
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void onExpired(String examId) {
        // Any single exam's expiry reloads the whole list from page one, which also recreates all
        // timers.
        reloadFirstPage();
    }

    @Override
    public void clickItem(View view, int postion) {
        // The item model is read from the view's tag under the model id; the position argument is
        // not used.
        ExamInfoModel item = (ExamInfoModel) view.getTag(ExamIdRes.model);
        if (item != null) {
            // Stored in fields rather than passed along, because the identity dialog, submitExam,
            // onBeginExam and saved state all read them later.
            examId = item.getExam_id();
            antiCheatType = item.getAnti_cheat_type();
            if (ExamInfoModel.EXAM_STATE_FINISH == item.getState()) {
                if (item.getScore_type() == 1) {
                    RouterUtils.goToExamCaseReport(this, item.getExam_id());

                } else if (item.getScore_type() == 2 || item.getScore_type() == 0) {
                    CommUtils.showToast(this, ExamStringRes.myexam_nofinish);

                } else if (3 == item.getScore_type()) {
                    // 需要等待发布结果
                    if (item.getPublish_state() == 0) {
                        CommUtils.showToast(this, ExamStringRes.myexam_wait_to_publish_result);
                    } else {
                        RouterUtils.goToExamCaseReport(this, item.getExam_id());
                    }
                }

            } else if (ExamInfoModel.EXAM_STATE_ALL_FINISH == item.getState()) {
                if (3 == item.getScore_type() && item.getPublish_state() == 0) {
                    // 需要等待发布结果
                    CommUtils.showToast(this, ExamStringRes.myexam_wait_to_publish_result);
                } else {
                    RouterUtils.goToExamCaseReport(this, item.getExam_id());
                }

            } else if (ExamInfoModel.EXAM_STATE_START == item.getState()) {
                // Starting goes through the identity dialog with the stored examId rather than
                // calling the presenter directly.
                IdentifiDialogFragment.showDialog(getFragmentManager(), examId);

            } else if (ExamInfoModel.EXAM_STATE_WAIT == item.getState() && 1 == item.getIf_can_sign() &&
                    item.getExam_object_type() == 0) {
                cancelDialog.show();
                // The listener is set on each show, so the dialog's action reaches this activity
                // with examId already set to the tapped exam.
                cancelDialog.setListener(new ExamClickListener(this));

            } else if (ExamInfoModel.EXAM_STATE_CONTINUE == item.getState()) {
                Intent intent = new Intent(this, CaseExamDetailActivity.class);
                intent.putExtra("examId", examId);
                intent.putExtra("antiCheatType", antiCheatType);
                // Continuing uses request 101 and starting uses 102. Both reload the list when the
                // detail screen returns RESULT_OK.
                startActivityForResult(intent, 101);

            }

        }
    }

    public void submitExam() {
        // The loading indicator shown here is hidden by onBeginExam, showEmptyList or onFailure.
        showLoading();
        presenter.startExam(examId);
    }

    @Override
    public void onBeginExam() {
        hideLoading();
        // Reloads before opening the detail screen, so the list requests the started exam's new
        // state while that screen is shown.
        reloadFirstPage();
        Intent intent = new Intent(this, CaseExamDetailActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("antiCheatType", antiCheatType);
        startActivityForResult(intent, 102);

    }

    @Override
    public void onCancelExam() {
        reloadFirstPage();
    }

    @Override
    public void onAddUserNameSuccess() {

    }

    @Override
    public void onAddUserNameFailure() {

    }

    @Override
    public void showEmptyList() {
        // A network status of -1 selects the network error message; any other status gets the
        // generic error.
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, ExamStringRes.error_network);
        } else {
            CommUtils.showToast(this, ExamStringRes.error_common);
        }
        // Stops both refresh indicators as showExamList does. pageIndex stays advanced here,
        // unlike the code-18 path in onFailure.
        firstPage = false;
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void onFailure(int code, String message) {
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, ExamStringRes.error_network);
        } else {
            CommUtils.showToast(this, message);
        }
        // When the first page fails, the empty view replaces whatever was shown.
        if (code == 18 && firstPage) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setExams(Collections.<ExamInfoModel>emptyList());
            adapter.notifyDataSetChanged();
        }
        // A failed later page (code 18, the list request) is requested again on the next load.
        if (code == 18 && !firstPage) {
            // Example: if page 3 failed, pageIndex drops to 2, so the next loadPage asks for page
            // 3 again.
            pageIndex--;
        }
        firstPage = false;
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
        hideLoading();
    }

    public void doScan(View view) {
        // The scan result returns under request 1 and is rebroadcast locally as
        // MAIN_BROADCAST_ACTION_SCAN with the SCAN_DATA extra.
        ActivityUtils.openActivityForResult(this, MipcaActivityCapture.class, 1);
    }

    public void doCode(View view) {
        ActivityUtils.openActivityForResult(this, ExamCodeActivity.class, 100);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    Intent intent = new Intent();
                    intent.setAction("MAIN_BROADCAST_ACTION_SCAN");
                    intent.putExtra("SCAN_DATA", result);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
                break;
            case 100:
                if (RESULT_OK == resultCode) {
                    reloadFirstPage();
                }
                break;
            case 101:
            case 102:
                if (RESULT_OK == resultCode) {
                    reloadFirstPage();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ExamIdRes.ib_back) {
            // Cleared here as well as in onDestroy, so the static reference drops as soon as the
            // back button is used.
            instance = null;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // Cancels and detaches every timer, so none can call onExpired on a destroyed screen.
        cancelTimers();
    }

    /**
     * Does nothing when timers is still null, as happens before initData has run.
     */
    private void cancelTimers() {
        if (timers != null) {
            if (timers.size() > 0) {
                Iterator iter = timers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    CountdownTimer obj = (CountdownTimer) entry.getValue();
                    String key = (String) entry.getKey();
                    if (obj != null) {
                        // The listener is detached before cancelling, so this timer can no longer
                        // report expiry to the activity.
                        obj.clearListener();
                        obj.cancel();
                        timers.put(key, null);
                    }
                }
                timers.clear();
            }
            if (positions != null && positions.size() > 0) {
                positions.clear();
            }
        }
    }
}
