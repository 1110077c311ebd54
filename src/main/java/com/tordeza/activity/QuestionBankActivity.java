/*
 * Shows the signed-in user's test history as a paged list and offers two entry points into the
 * exam flow, a mini mode and a full mode. On resume the activity decides whether to clear and
 * reload the history, then checks a saved preference for an unfinished exam to relabel the
 * full-mode entry. Paging is split between loadNextPage, which asks TestingHistoryPresenter for a
 * page and advances pageIndex straight away, and the presenter callbacks, which append rows, step
 * pageIndex back on an empty page and stop the swipe indicators. Any action that needs a user
 * first goes through isLoggedIn, which opens the login screen when no user id is set.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.TestingHistoryAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.model.entry.mpb.UnFinishedExamModel;
import com.tordeza.model.response.TestingHisRecordRspModel;
import com.tordeza.presenter.TestingHistoryPresenter;
import com.tordeza.service.UploadExaminationService;
import com.tordeza.view2.TestHistoryView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class QuestionBankActivity extends BaseActivity implements View.OnClickListener,
        IClickItemListener,
        SwipeRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener,
        TestHistoryView,IWXAPIEventHandler {

    private ImageButton backButton;
    private LinearLayout miniModeLayout;
    private LinearLayout fullModeLayout;
    private TestingHistoryAdapter historyAdapter;
    private SwipeRefreshLayout refreshLayout;
    private TestingHistoryPresenter recordPresenter;
    private ImageView emptyImage;
    TextView fullModeText;
    TextView fullCountText;
    /**
     * Preference value read on every resume; a value above zero means an exam can be resumed, and
     * -1 means none is stored.
     */
    Long unfinishedExamId;
    /**
     * Read by the full-mode click handler: it only starts a new full exam when this is null or no
     * unfinished id is stored.
     */
    UnFinishedExamModel unfinishedExam;
    /**
     * Next page number to request, starting at 1; loadNextPage advances it before the response
     * arrives, so after a successful first load it reads 2.
     */
    private int pageIndex = 1;

    /**
     * Starts true so the first onResume always loads; after that, reloads happen only when the
     * application-wide flag asks for one.
     */
    private boolean needReload = true;

    /**
     * Created once, so every restartLoader call in updateModeState hands over the same callbacks
     * object bound to this activity.
     */
    private LoaderManager.LoaderCallbacks loaderCallbacks = new UnfinishedExamLoaderCallbacks(this);

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_question_bank);

        // The background upload service is started only for a signed-in user.
        if(!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())){
            Intent mIntent = new Intent(this, UploadExaminationService.class);
            startService(mIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is emptied before initData so a reload does not append page 1 again to rows
        // that are already shown; the global flag is cleared first so the same request is not
        // handled twice.
        if(needReload||MyApplication.getInstance().isNeedReloadQuestionBank()){
            if(historyAdapter!=null){
                historyAdapter.removeAll();
            }
            MyApplication.getInstance().setNeedReloadQuestionBank(false);
            initData();
        }
        // Runs on every resume, not only on reloads, so the full-mode label follows the
        // unfinished-exam preference after returning from an exam screen.
        updateModeState();
        needReload = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        backButton = findViewById(R.id.ib_back);

        TextView titleName = findViewById(R.id.tv_title);
        titleName.setText(R.string.mba_testing);

        miniModeLayout = findViewById(R.id.ll_mini_mode);
        fullModeLayout = findViewById(R.id.ll_full_mode);
        ListView historyListView = findViewById(R.id.lv_history_record);
        refreshLayout = findViewById(R.id.srl_history_record);
        emptyImage = findViewById(R.id.iv_history_record_empty);
        fullModeText = findViewById(R.id.tv_full_mode);
        fullCountText = findViewById(R.id.tv_full_count);

        historyAdapter = new TestingHistoryAdapter(this);
        historyListView.setAdapter(historyAdapter);
        bindListeners();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        miniModeLayout.setOnClickListener(this);
        fullModeLayout.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);

        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // BOTH turns on pull-to-refresh, which calls onRefresh, and pull-up load-more, which calls
        // onLoad.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setLoadNoFull(false);
    }

    @Override
    protected void initData() {

        // Without a user id the login screen opens and the presenter is not created, so
        // loadNextPage and the refresh callbacks rely on a signed-in user.
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            Intent intent = new Intent(QuestionBankActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            recordPresenter = new TestingHistoryPresenter(this, this);
            pageIndex = 1;
            loadNextPage();
        }
    }

    private void updateModeState() {

        unfinishedExamId = SharedPreferencesUtils.getLongParam(getApplicationContext(), "unfinished_examination", -1l);

        if(unfinishedExamId>0){
            fullModeText.setText(R.string.go_on_examination);
            // Loader id 0 is restarted rather than initialised so the unfinished exam is queried
            // again on each resume.
            getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
        }else{
            fullModeText.setText(R.string.full_mode);
            fullCountText.setText(R.string.full_mode_detail);
        }
    }

    private void loadNextPage() {
        if (isLoggedIn()) {
            // Requests page pageIndex with 10 rows per page; the counter moves ahead at once, and
            // showTestHistory moves it back if the page comes back empty.
            recordPresenter.loadTestingHistory(MyApplication.getInstance().getCurrentUserId(), pageIndex, 10);
            pageIndex++;
            showLoading();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_mini_mode:
                if (isLoggedIn()) {
                    Intent intent = new Intent(this, HotCollegesActivity.class);
                    intent.putExtra("mode", MqbExam.TOTAL_MINI);
                    startActivity(intent);
                }
                break;
            case R.id.ll_full_mode:
                if (isLoggedIn()){
                // When an unfinished exam id is stored and its model has been loaded, this branch
                // starts nothing.
                if(unfinishedExamId<=0||unfinishedExam==null) {
                    Intent intent = new Intent(this, HotCollegesActivity.class);
                    intent.putExtra("mode", MqbExam.TOTAL_FULL);
                    startActivity(intent);
                }

                }
                break;
        }
    }

    /**
     * Has a side effect: when it returns false it has already opened the login screen.
     */
    private boolean isLoggedIn() {
        if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
            Intent intent = new Intent(QuestionBankActivity.this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public void onLoad() {
        // A network status of -1 is treated as offline; both indicators are stopped so the list
        // does not stay stuck in a loading state.
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
        } else {
            loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this, R.string.error_network);
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoading(false);
        } else {
            // Refresh restarts from page 1 and clears the old rows before the request so results
            // are not duplicated.
            historyAdapter.removeAll();
            pageIndex = 1;
            loadNextPage();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) { }

    @Override
    public void onResp(BaseResp baseResp) {
        // Maps the SDK response code to a message: success, user cancel and auth denied each get
        // their own string, and any other code falls back to the unknown-error text.
        int result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        CommUtils.showToast(this, result);
    }

    @Override
    public void clickItem(View view, int position) { }

    /**
     * 显示答题记录
     *
     * @param model 记录的数据实体
     */
    @Override
    public void showTestHistory(TestingHisRecordRspModel model) {
        if (model != null && model.getData() != null) {
            // Trace: page 1 requested, pageIndex becomes 2; rows arrive, 2 > 1, so the list is
            // shown. If page 1 is empty, pageIndex drops back to 1, no toast appears and the empty
            // image is shown. If a later page 2 is empty, pageIndex goes from 3 to 2, the
            // last-page toast appears and the list stays visible.
            if (model.getData().getList().size() > 0) {
                historyAdapter.addList(model.getData().getList());
            } else {
                --pageIndex;
                if (pageIndex > 1) {
                    CommUtils.showToast(this, R.string.arrive_last_page);
                }
            }
            if (pageIndex > 1) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTestHistoryError(String errorCode) {
        CommUtils.showToast(this, ResponseCode.getMsg(errorCode));
    }

    @Override
    public void resetTestHistory() {
        // Hides the loading dialog that loadNextPage opened.
        hideLoading();
    }

    @Override
    public void clearTestHistory() {
        // Stops the pull-to-refresh spinner started by onRefresh.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showFailure(int pId, String error) { }

    @Override
    public void hideProgress() {
        // Stops the load-more spinner started by onLoad.
        refreshLayout.setLoading(false);
    }
}
