/*
 * Shows a case, self-test or exam report as a list of typed items in a RecyclerView. initData
 * picks a presenter load call from the intent extras, and the presenter answers through the
 * TestPatientView callbacks: showPatients builds the adapter, showPageIndex stores the score used
 * for sharing, and hideEmpty unlocks the last item after a purchase. Item 0 is a header. A swipe
 * up while it is visible snaps to item 1, and a swipe down returns to item 0. scrollToPosition and
 * ScrollListener share pendingScroll and scrollTargetPosition so an off-screen target can be
 * aligned to the top once scrolling stops.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.model.response.CreateTestPatientModel;
import com.tordeza.presenter.CaseReportPresenter;
import com.tordeza.provider.CaseReportAdapter;
import com.tordeza.provider.CaseReportDiagnoseAdapter;
import com.tordeza.provider.CaseReportDisposeAdapter;
import com.tordeza.provider.CaseReportHeadAdapter;
import com.tordeza.provider.CaseReportObjectiveProvider;
import com.tordeza.provider.CaseReportRadarProvider;
import com.tordeza.provider.CaseReportTitleAdapter;
import com.tordeza.provider.CompareExamProvider;
import com.tordeza.provider.ExamAdapter;
import com.tordeza.provider.ExamPerformanceAdapter;
import com.tordeza.provider.PatientInfoAdapter;
import com.tordeza.provider.ScoreAnalysisAdapter;
import com.tordeza.share.util.QQShareLauncher;
import com.tordeza.share.util.WxShare;
import com.tordeza.view.BuyCaseAnswerDialog;
import com.tordeza.view.GetNewTitleDialog;
import com.tordeza.view2.TestPatientView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class CaseReportActivity extends BaseActivity implements IClickItemListener, TestPatientView,
    CaseReportHeadAdapter.HeadActionListener, CaseReportDisposeAdapter.ActionListener {

    /**
     * When this is set and PatchProxy.isSupport accepts a method's number, that method hands its
     * arguments to PatchProxy and returns without running its own body; every method below starts
     * with this check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the patient id and source under the keys initData reads; the source alone decides
     * which load call initData makes.
     */
    public static void startForPatient(Context context, String id, int source) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, id, new Integer(source)}, null, changeQuickRedirect, true, 2594)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, id, new Integer(source)}, null, changeQuickRedirect, true, 2594);
            return;
        }
        Intent intent = new Intent(context, CaseReportActivity.class);
        intent.putExtra("learning_patient_id", id);
        intent.putExtra("patient_source", source);
        context.startActivity(intent);
    }

    /**
     * Fixes the source at 2. initData reads title, existGuide and caseForPeople only when the
     * source equals PATIENT_TYPE_EXAM and a patient id is present.
     */
    public static void startWithTitle(Context context, String id, String title
            , int existGuide, int caseForPeople) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, id, title, new Integer(existGuide), new Integer(caseForPeople)}, null, changeQuickRedirect, true, 2596)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, id, title, new Integer(existGuide), new Integer(caseForPeople)}, null, changeQuickRedirect, true, 2596);
            return;
        }
        Intent intent = new Intent(context, CaseReportActivity.class);
        intent.putExtra("learning_patient_id", id);
        intent.putExtra("patient_source", 2);
        intent.putExtra("title", title);
        intent.putExtra("existGuide", existGuide);
        intent.putExtra("caseForPeople", caseForPeople);
        context.startActivity(intent);
    }

    private TextView titleView;

    private BaseMultiTypeAdapter adapter;

    private RecyclerView recyclerView;

    private CaseReportHeadAdapter provider;

    /**
     * Last state seen by onScrollStateChanged, read by onScrolled to tell a user-driven or
     * settling scroll from an idle list.
     */
    private int scrollState;

    /**
     * Raw screen Y of the last ACTION_DOWN, compared with the ACTION_UP position to detect a
     * vertical swipe.
     */
    private float touchDownY = 0;

    private String patientId;

    /**
     * Passed unchanged to every share call and into encodeShareParams; when it equals "0",
     * clickItem shares examId instead of patientId.
     */
    private String reportType;

    private String examId;

    /**
     * Filled by showPageIndex and sent as the score in every share call; it stays 0 until the
     * presenter reports a value.
     */
    private int reportScore;

    private int patientSource;

    CaseReportPresenter presenter;

    /**
     * Read from the intent in one initData branch, overwritten by onSelect with banCase, and
     * finally passed to ThinkingAnalysisActivity in hideEmpty.
     */
    private int existGuide;

    /**
     * initData clears this only for exam sources that carry a patient id; scrollToPosition and the
     * idle alignment in ScrollListener then do nothing.
     */
    private boolean autoScrollEnabled = true; // 是否允许自动滑动

    /**
     * The position scrollToPosition last aimed at; ScrollListener needs it after the list stops so
     * it can find that child.
     */
    private int scrollTargetPosition = 0;

    /**
     * Set only when the target lay below the visible range; ScrollListener consumes it on the next
     * idle state.
     */
    private boolean pendingScroll = false;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2597)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2597);
            return;
        }
        setContentView(R.layout.activity_case_report);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2598)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2598);
            return;
        }
        ((RelativeLayout) findViewById(R.id.rl_title)).setBackgroundColor(Color.WHITE);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setTextColor(Color.BLACK);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);
        // scrollToPosition, ScrollListener.onScrolled and dispatchTouchEvent all cast the layout
        // manager to this class, so replacing it would make those casts fail.
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        recyclerView.addOnScrollListener(new ScrollListener());
        findViewById(R.id.ib_back).setOnClickListener(new CaseReportCloseListener(this));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2599)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2599);
            return;
        }
        patientId = getIntent().getStringExtra("learning_patient_id");
        examId = getIntent().getStringExtra("examId");
        patientSource = getIntent().getIntExtra("patient_source", 0);
        presenter = new CaseReportPresenter(this, this);
        // Every branch sets reportType to "" and a title before it calls a presenter load; results
        // arrive later through the view callbacks.
        if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST || patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST_RANK) {
            reportType = "";
            titleView.setText(R.string.case_report_title_test);
            presenter.loadCaseTestReport(patientId);
        } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
            // An exam without a patient id loads its analysis by examId, which only the intent key
            // "examId" supplies.
            if (patientId == null) {
                reportType = "";
                titleView.setText(R.string.case_report_title_exam);
                presenter.loadExamAnalysis(examId);
            } else {
                reportType = "";
                // Exam papers opened with a patient id keep the list still; the header snapping is
                // switched off for them.
                autoScrollEnabled = false;
                titleView.setText(getIntent().getStringExtra("title"));
                existGuide = getIntent().getIntExtra("existGuide", 0);
                int caseForPeople = getIntent().getIntExtra("caseForPeople", 0);
                presenter.loadExamPaper(patientId, existGuide, caseForPeople);
            }
        } else if (patientSource == 9) {
            reportType = "";
            titleView.setText(R.string.case_report_title_test);
            presenter.loadCaseExamReport(patientId);
        } else {
            reportType = "";
            titleView.setText(R.string.case_report_title);
            presenter.loadCaseReport(patientId);
        }
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2600)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2600);
            return;
        }
        super.onDestroy();
        // provider is only created in showPatients, so it is null if the activity closes before
        // the first result.
        if (provider != null)
            provider.clearListeners();
    }

    @Override
    public void showPatients(ArrayList<me.drakeet.multitype.Item> array) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{array}, this, changeQuickRedirect, false, 2601)) {
            PatchProxy.accessDispatchVoid(new Object[]{array}, this, changeQuickRedirect, false, 2601);
            return;
        }
        // Each call builds a fresh adapter from the given items. Each item class is bound to the
        // provider that draws it, so a new item type needs its own register call here.
        adapter = new BaseMultiTypeAdapter(array);
        // Kept in a field so onDestroy can clear its listeners; this activity is passed in as its
        // listener.
        provider = new CaseReportHeadAdapter(this, this);
        adapter.register(CaseReportHeadAdapter.HeadItem.class, provider);
        adapter.register(ExamAdapter.ExamItem.class, new ExamAdapter());
        adapter.register(CaseReportRadarProvider.RadarItem.class, new CaseReportRadarProvider());
        adapter.register(CaseReportTitleAdapter.CaseReportTitleItem.class, new CaseReportTitleAdapter());
        adapter.register(PatientInfoAdapter.PatientInfoItem.class, new PatientInfoAdapter());
        adapter.register(CaseReportAdapter.CaseReportItem.class, new CaseReportAdapter());
        adapter.register(ExamPerformanceAdapter.ExamPerformanceItem.class, new ExamPerformanceAdapter());
        adapter.register(CompareExamProvider.CompareExamData.class, new CompareExamProvider());
        adapter.register(CaseReportDiagnoseAdapter.DiagnoseItem.class, new CaseReportDiagnoseAdapter());
        adapter.register(CaseReportDisposeAdapter.DisposeItem.class,
                new CaseReportDisposeAdapter(this, patientId, getIntent().getStringExtra("title"), RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST_RANK == patientSource));
        adapter.register(ScoreAnalysisAdapter.ScoreAnalysisItem.class, new ScoreAnalysisAdapter());
        adapter.register(CaseReportObjectiveProvider.ObjectiveItem.class, new CaseReportObjectiveProvider());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2602)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2602);
            return;
        }
        // No report data means there is nothing to show, so the screen closes.
        finish();
    }

    @Override
    public void showTotal(int total) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, 2603)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(total)}, this, changeQuickRedirect, false, 2603);
            return;
        }
        new GetNewTitleDialog(this, total).show();
    }

    @Override
    public void showPageIndex(int PageIndex) {
        // The value is treated as the report score, not as a page index; clickItem sends it with
        // every share.
        reportScore = PageIndex;
    }

    @Override
    public void hideEmpty() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2604)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2604);
            return;
        }
        // Runs after a purchase succeeds. It marks the answer as bought app-wide and clears the
        // loading indicator that onShare or the dialog flow started.
        MyApplication.getInstance().setAnswerBought(true);
        hideLoading();

        // Requires showPatients to have run and the last item to be a DisposeItem. With 7 items,
        // index is 7 and position 6 is read.
        final int index = adapter.getItemCount();
        final CaseReportDisposeAdapter.DisposeItem model = (CaseReportDisposeAdapter.DisposeItem)
                adapter.getItems().get(index - 1);
        // State 1 is written into the shared item model; notifyDataSetChanged redraws it before
        // the analysis screen opens with the current existGuide.
        model.setState(1);
        adapter.notifyDataSetChanged();
        ThinkingAnalysisActivity.start(this, this.patientId, getString(R.string.case_report_case_analysis), existGuide);
    }

    @Override
    public void onLoadFinished() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2605)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2605);
            return;
        }
        hideLoading();
    }

    @Override
    public void showPatientInfo(CreateTestPatientModel.PatientInfoModel model) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 2606)) {
            PatchProxy.accessDispatchVoid(new Object[]{model}, this, changeQuickRedirect, false, 2606);
            return;
        }
        // This local shadows the patientId field; navigation happens only when the presenter
        // returned a non-empty id.
        String patientId = model.getPatient_id();
        if (!TextUtils.isEmpty(patientId)) {
            RouterUtils.goToWaitingRoomVirtualClinic(CaseReportActivity.this, patientId);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2607)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2607);
            return;
        }
        // The raw message is mapped through ResponseCode before it is shown.
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void onScroll() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2608)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2608);
            return;
        }
        // Item 1 is the first item after the header, so this moves the header out of view.
        scrollToPosition(1);
    }

    /**
     * Chooses among three scroll strategies by where the target sits relative to the visible
     * window. Example: first = 0, last = 3, position = 1; child 1 has top = 540, so
     * smoothScrollBy(0, 540) brings it to the top of the list.
     */
    private void scrollToPosition(int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2609)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2609);
            return;
        }
        if (!autoScrollEnabled) {
            return;
        }
        BaseWrapContentLinearLayoutManager manager = (BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager();
        scrollTargetPosition = position;
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // A target at or above the first visible item is handled by RecyclerView's own smooth
        // scroll.
        if (position <= first) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= last) {
            // Children are indexed from the first visible item, so the child index is position -
            // first.
            int top = recyclerView.getChildAt(position - first).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // 目标在屏幕外：先滚动过去，停止后再对齐顶部
            recyclerView.smoothScrollToPosition(position);
            pendingScroll = true;
        }
    }

    /**
     * Does the deferred top alignment and records the scroll state that onScrolled and
     * dispatchTouchEvent logic depend on.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        /**
         * A separate redirect from the activity's, checked by this listener's two methods.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2592)) {
                PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2592);
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            if (!autoScrollEnabled) {
                return;
            }
            // The first visible position is measured again after the scroll lands, because the
            // target may now sit at any row.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                pendingScroll = false;
                // Example: target 5 and first visible 3 give offset 2, so child 2's top is the
                // distance to scroll. The bounds check skips alignment if the target is not among
                // the laid-out children.
                int offset = scrollTargetPosition - first;
                if (offset >= 0 && offset < CaseReportActivity.this.recyclerView.getChildCount()) {
                    int top = CaseReportActivity.this.recyclerView.getChildAt(offset).getTop();
                    CaseReportActivity.this.recyclerView.smoothScrollBy(0, top);
                }
            }
            // Stored after the alignment check so onScrolled sees the newest state.
            scrollState = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2593)) {
                PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2593);
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // An upward scroll (dy < 0) that reaches item 0 while dragging or settling is carried
            // on to the very top, so the header is never left half shown. This path does not check
            // autoScrollEnabled.
            if ((scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) &&
                    dy < 0 && ((BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                CaseReportActivity.this.recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * banCase is kept in existGuide so the analysis screen opened later by hideEmpty receives it;
     * the dialog shows total and failTimes.
     */
    @Override
    public void onSelect(int total, int failTimes, int banCase) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(total), new Integer(failTimes), new Integer(banCase)}, this, changeQuickRedirect, false, 2610)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(total), new Integer(failTimes), new Integer(banCase)}, this, changeQuickRedirect, false, 2610);
            return;
        }
        existGuide = banCase;
        new BuyCaseAnswerDialog(this, new CaseReportRetryListener(this), total, failTimes).show();
    }

    @Override
    public void onShare(String result) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2611)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 2611);
            return;
        }
        // An empty result is ignored. Otherwise the presenter creates a test patient, whose id
        // comes back through showPatientInfo.
        if (!TextUtils.isEmpty(result)) {
            presenter.createTestPatient(result);
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2612)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2612);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 2613)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 2613);
            return;
        }
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    /**
     * Watches whole-screen swipes more than 20 px long. Example: down at 500 and up at 400 gives
     * 100, a swipe up; with the header first visible it snaps to item 1 and returns true, so the
     * children never get the UP event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 2614)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 2614);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float touchUpY = ev.getRawY();
                if (touchDownY - touchUpY > 20) {
                    BaseWrapContentLinearLayoutManager manager = (BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager.findFirstVisibleItemPosition() == 0) {
                        scrollToPosition(1);
                        return true;
                    }
                    return super.dispatchTouchEvent(ev);
                } else if (touchDownY - touchUpY < -20) {
                    BaseWrapContentLinearLayoutManager manager = (BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager.findFirstVisibleItemPosition() == 0) {
                        recyclerView.smoothScrollToPosition(0);
                        return super.dispatchTouchEvent(ev);
                    }
                    return super.dispatchTouchEvent(ev);
                }
            // ACTION_UP with a movement of 20 px or less has no break above and falls through to
            // here.
            default:
                return super.dispatchTouchEvent(ev);
        }
        // Reached only after ACTION_DOWN records its position.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void clickItem(View view, int type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 2615)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(type)}, this, changeQuickRedirect, false, 2615);
            return;
        }
        // When reportType is "0", the exam id is shared in place of the patient id.
        String tempId = patientId;
        if ("0".equals(reportType)) {
            tempId = examId;
        }
        // Types 0 and 1 share through QQ (friend, then space) and types 2 and 3 through WeChat
        // (friend, then timeline); any other type does nothing.
        switch (type) {
            case 0:
                QQShareLauncher.shareScoreReport(this, reportType, reportScore, encodeShareParams(reportType, tempId));
                break;
            case 1:
                QQShareLauncher.shareScoreReportToZone(this, reportType, reportScore, encodeShareParams(reportType, tempId));
                break;
            case 2:
                WxShare.shareReportToFriend(getApplicationContext(), reportType, reportScore, encodeShareParams(reportType, tempId));
                break;
            case 3:
                WxShare.shareReportToTimeline(getApplicationContext(), reportType, reportScore, encodeShareParams(reportType, tempId));
                break;
            default:
                break;
        }
    }

    private String encodeShareParams(String reportType, String id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reportType, id}, this, changeQuickRedirect, false, 2616)) {
            return (String) PatchProxy.accessDispatch(new Object[]{reportType, id}, this, changeQuickRedirect, false, 2616);
        }
        // Builds a three-element JSON-style array of report type, id and current user id, then
        // Base64-encodes it. Example: "", "42", "7" becomes ["", "42", "7"] before encoding. The
        // DEFAULT flag wraps long output and ends it with a newline.
        return Base64.encodeToString(("[\"" + reportType + "\", \"" + id + "\", \"" + MyApplication.getInstance().getCurrentUserId() + "\"]").getBytes(), Base64.DEFAULT);
    }

    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2617)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2617);
            return;
        }
        // The app-wide flag is cleared before navigating, so it redirects only once. CLEAR_TOP
        // with SINGLE_TOP reuses an existing SelfTestActivity and removes the screens above it.
        if (MyApplication.getInstance().isBackToSelfTest()) {
            MyApplication.getInstance().setBackToSelfTest(false);
            Intent intent = new Intent(CaseReportActivity.this, SelfTestActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else
            super.onBackPressed();
    }
}
