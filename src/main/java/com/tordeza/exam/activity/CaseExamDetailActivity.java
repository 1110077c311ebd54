/*
 * Shows one case-based exam and drives its hand-in. Each resume asks the presenter for the exam,
 * and bindExamData turns the reply into a title row, case rows and paper rows. While binding, it
 * also counts unfinished cases and pending papers on the presenter and starts a single countdown.
 * Hand-in goes through presenter.handInExam from submit, commitPaper or the countdown finishing,
 * and results come back through the ExamCaseView callbacks. When the anti-cheat type is 1, back
 * navigation is blocked, and the type and exam id stay in shared preferences until a successful
 * submit resets them.
 */
package com.tordeza.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.ResponseCodeShow;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BasePreventCheatDialog;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.exam.ExamResources;
import com.tordeza.exam.adapter.ExamDetailAdapter;
import com.tordeza.exam.callback.ExamCaseView;
import com.tordeza.exam.fragment.BeRemovedExamRangeHintFragment;
import com.tordeza.exam.fragment.ChooseCaseFragment;
import com.tordeza.exam.fragment.ChoosePatientErrorHintFragment;
import com.tordeza.exam.model.entry.CaseInfoModel;
import com.tordeza.exam.model.entry.PaperInfoModel;
import com.tordeza.exam.model.response.ExamCaseListModel;
import com.tordeza.exam.model.response.PatientInfoResModel;
import com.tordeza.exam.presenter.ExamEntryPresenter;
import com.tordeza.questionbank.activity.NewQuestionBankActivity;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class CaseExamDetailActivity extends BaseActivity implements IClickItemListener, BasePreventCheatDialog.PreventCheatDialogImp, ExamDetailAdapter.OnItemClickListener, ExamCaseView, ChoosePatientErrorHintFragment.ConfirmListener{

    private RecyclerView recyclerView;
    private ExamDetailAdapter adapter;
    ExamEntryPresenter presenter;
    Button submitButton;
    ExamCaseListModel.DataModel examData;
    /**
     * Created only on the first bind that has data, so later refreshes update the button text but
     * keep the original timer running; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    String examId;
    int from;   // 标识打开exam detail页面是从MyExam页面 还是 另外exam
    private TextView descTitleView;
    private RelativeLayout subTitleLayout;
    private CaseInfoModel selectedCase;
    /**
     * Value 1 shows the description subtitle, routes first visits of a case through a description
     * dialog and changes how unfinished cases are counted.
     */
    private int caseChooseMode;
    private SwipeRefreshLayout refreshLayout;
    private ImageButton backButton;
    /**
     * Taken from the intent (0 when the extra is absent, as start never sets it), then replaced by
     * the exam's own value on each bind; 1 hides the back button and makes onBackPressed do
     * nothing.
     */
    int antiCheatType;
    private int ifShowCard;
    public static int defaultFrom = 1;
    /**
     * Keeps onResume from starting a second query while one is pending; only showCaseList and
     * queryFailure reset it.
     */
    boolean requesting = false;

    /**
     * Only examId and from are sent, so antiCheatType starts at 0 until the exam data is bound.
     */
    public static void start(Context context, String examId, int from) {
        Intent intent = new Intent(context, CaseExamDetailActivity.class);
        intent.putExtra("examId", examId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setSwipeBackEnable(false);
        setContentView(ExamResources.ExamLayoutRes.activity_case_exam_detail);
        RxBus.get().register(this);
        examId = getIntent().getStringExtra("examId");
        from = getIntent().getIntExtra("from", 1);
        antiCheatType = getIntent().getIntExtra("antiCheatType", 0);
        // Persisted right away so the stored type and id belong to this exam before any data
        // arrives; onSubmitSuccess resets them for anti-cheat exams.
        SharedPreferencesUtils.saveIntParam(this, "antiCheatType", antiCheatType);
        SharedPreferencesUtils.saveParam(this, "examId", examId);
        firstIntoExam = true;
    }

    @Override
    protected void initView() {
        TextView titleView = (TextView) findViewById(ExamResources.ExamIdRes.tv_title);
        titleView.setText(ExamResources.ExamStringRes.case_exam_detail);
        backButton = (ImageButton) findViewById(ExamResources.ExamIdRes.ib_back);
        backButton.setOnClickListener(new ExamBackListener(this));
        if(1 == antiCheatType){
            backButton.setVisibility(View.GONE);
        }else {
            backButton.setVisibility(View.VISIBLE);
        }
        submitButton = (Button) findViewById(ExamResources.ExamIdRes.btn_submit);
        recyclerView = (RecyclerView) findViewById(ExamResources.ExamIdRes.rv_recycler);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        descTitleView = (TextView) findViewById(ExamResources.ExamIdRes.tv_des_title);
        subTitleLayout = (RelativeLayout) findViewById(ExamResources.ExamIdRes.rl_sub_title);
        refreshLayout = (SwipeRefreshLayout) findViewById(ExamResources.ExamIdRes.refresh_layout);
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }
    @Override
    protected void initData() {
        adapter = new ExamDetailAdapter(this, this);
        recyclerView.setAdapter(adapter);
        presenter = new ExamEntryPresenter(this, examId, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The query reruns on every resume, for example after returning from a case or paper, so
        // the rows show current progress.
        if(!requesting){
            requesting = true;
            showLoading();
            presenter.queryPatient(examId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent closes this screen: from 2 reopens the exam list on this exam, any other
        // value returns RESULT_OK to the caller.
        if(from == 2){
            NewMyExamActivity.startWithExamId(this, examId);
        }else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Stops the presenter's pending timeout along with the countdown, so neither fires into a
        // destroyed screen.
        presenter.cancelTimeout();
        adapter.clearListener();
        RxBus.get().unregister(this);
    }

    public void submit() {
        showLoading();
        presenter.handInExam(examId);
    }

    @Subscribe(tags = {@Tag("PREVENT_CHEAT_DE_BLOCK")})
    public void preventCheatSubmit(String s) {
        // A Handler made with no arguments uses the calling thread's looper, so this event must
        // arrive on a looper thread; the 200 ms delay lets the unblock settle before the runnable
        // runs.
        new Handler().postDelayed(new ExamLoadRunnable(this), 200);
    }

    /**
     * Ticks every second with the remaining exam time on the submit button and hands the exam in
     * when the time runs out, with no confirmation.
     */
    class HandInCountDownTimer extends CountDownTimer {

        public HandInCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String intervalTime = CommUtils.formatCureTime(millisUntilFinished);
            submitButton.setText(getString(ExamResources.ExamStringRes.exam_hand_in_time, intervalTime));
        }

        @Override
        public void onFinish() {
            showLoading();
            presenter.handInExam(examId);
        }
    }


    @Override
    public void showCaseList(ExamCaseListModel listModel) {
        bindExamData(listModel);
        hideLoading();
        refreshLayout.setRefreshing(false);
        requesting = false;
    }

    @Override
    public void onSubmitSuccess() {
        if(1 == antiCheatType){    // 防作弊考试提交成功后，本地缓存考试时间以及考试ID做清空处理
            SharedPreferencesUtils.saveIntParam(this,"antiCheatType",0);
            SharedPreferencesUtils.saveParam(this,"examId","");
            SharedPreferencesUtils.saveLongParam(this,"outTime",0L);
        }
        hideLoading();
        // Score type 2, or type 3 with publish state 0, opens the finish screen without finishing
        // this one; every other case closes this screen and opens the case report instead.
        if(null != examData && (examData.getScore_type() == 2 || (examData.getScore_type() == 3 && examData.getPublish_state() == 0))){
            Intent intent = new Intent(this, ExamFinishActivity.class);
            intent.putExtra("exam_id", examId);
            intent.putExtra("exam_name", examData.getExam_name());
            intent.putExtra("score_type", examData.getScore_type());
            startActivity(intent);
        }else {
            if(from == 2){
                NewMyExamActivity.startWithExamId(this, examId);
            }else {
                setResult(RESULT_OK);
            }
            // The screen is finished before the report starts, so leaving the report does not
            // return here.
            finish();
            RouterUtils.goToExamCaseReport(this, examId);
        }
    }

    @Override
    public void queryFailure() {
        requesting = false;
        hideLoading();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showSubmitLoading() {
        showLoading();
    }

    @Override
    public void showEmpty() {
        // With no exam to show, the user is sent to the exam list on this exam.
        NewMyExamActivity.startWithExamId(this, examId);
        finish();
    }
    @Override
    public void showNoCases() {
        // No cases to take is handled like a successful submit, so the same finish or report
        // routing applies.
        onSubmitSuccess();
    }

    private void bindExamData(ExamCaseListModel listModel) {
        // Clearing first keeps a pull-to-refresh or resume from stacking duplicate rows.
        adapter.removeAll();
        examData = listModel.getData();
        if (null != examData) {
            antiCheatType = examData.getAnti_cheat_type();
            ifShowCard = examData.getIf_show_card();
            SharedPreferencesUtils.saveIntParam(this, "antiCheatType", antiCheatType);
            if(1 == antiCheatType){
                backButton.setVisibility(View.GONE);
            }else {
                backButton.setVisibility(View.VISIBLE);
            }
            firstAddAbnormalTimes();
            int caseCount = examData.getCase_count();
            int paperCount = examData.getPaper_count();
            caseChooseMode = examData.getCase_choose_mode();
            int duration = examData.getExam_length();
            int caseStudyCount = examData.getCase_study_count();
            //越过 choose case界面的条件 case_choose_mode=1且case总数等于已学习
            boolean needSkipChoose = (1 == caseChooseMode && caseCount == caseStudyCount);
            if (1 == caseChooseMode) {
                subTitleLayout.setVisibility(View.VISIBLE);
                // The counts given to the subtitle are the exam's totals, read before the loop
                // below reduces caseCount.
                if (caseCount > 0 && paperCount > 0) {
                    descTitleView.setText(Html.fromHtml(getString(ExamResources.ExamStringRes.exam_detail_des_title_have_all, caseCount, paperCount, duration)));
                } else {
                    descTitleView.setText(Html.fromHtml(getString(ExamResources.ExamStringRes.exam_detail_des_title_only_case, caseCount, duration)));
                }
            } else {
                subTitleLayout.setVisibility(View.GONE);
            }
            adapter.add(new ExamDetailAdapter.TitleItem(examData.getExam_name(), caseChooseMode, duration));
            List<CaseInfoModel> caseList = examData.getCase_info();
            List<PaperInfoModel> paperList = examData.getPaper_info();
            // Reset on every bind so counts never carry over from an earlier reply; with an empty
            // case list it stays 0.
            presenter.unfinishedCount = 0;
            if (null != caseList && caseList.size() != 0) {
                for (CaseInfoModel model : caseList) {
                    adapter.add(new ExamDetailAdapter.CaseEntryItem(model, needSkipChoose, caseChooseMode));
                    if(1 == caseChooseMode){
                        // In mode 1 the count is the total minus the completed cases: 4 cases with
                        // 1 in state 2 leaves 3.
                        presenter.unfinishedCount = caseCount;
                        if(model.getCase_state() == 2){   // 考试case已完成
                            caseCount--;
                            presenter.unfinishedCount = caseCount;
                        }
                    }else if(1 != caseChooseMode){
                        // In other modes each case not in state 2 adds one, so 5 cases with 2 done
                        // gives 3.
                        if(model.getCase_state() != 2){   // 考试case未完成
                            presenter.unfinishedCount++;
                        }
                    }
                }
            }
            presenter.pendingCount = 0;
            if (null != paperList && paperList.size() != 0) {
                for (PaperInfoModel model : paperList) {
                    // A paper is pending when its completed count differs from its total, for
                    // example 7 of 10 answered.
                    if(model.getQuestion_total() != model.getComplete_question_total()){
                        // 未完成
                        presenter.pendingCount++;
                    }
                    adapter.add(new ExamDetailAdapter.PaperItem(model));
                }
            }
            adapter.notifyDataSetChanged();
            // The button shows the server's remaining time at once, before the first timer tick.
            submitButton.setText(getString(ExamResources.ExamStringRes.exam_hand_in_time, CommUtils.formatCureTime(examData.getCount_down())));
            if (countDownTimer == null) {
                countDownTimer = new HandInCountDownTimer(examData.getCount_down(), 1000);
                countDownTimer.start();
            }
        }
    }

    @Override
    public void onCaseClick(CaseInfoModel model) {
        // Rapid repeat taps are ignored so only one dialog or patient request starts.
        if(CommUtils.isFastClick()){
            return;
        }
        selectedCase = model;
        if (1 == caseChooseMode) {
            if (model.getCase_state() == 0) {
                // The remark part is left out of the description when the remark is empty.
                String des = TextUtils.isEmpty(model.getCase_remark()) ? getString(ExamResources.ExamStringRes.exam_case_dec_no_remark, model.getCase_desc()): getString(ExamResources.ExamStringRes.exam_case_dec, model.getCase_desc(), model.getCase_remark());
                showCaseDialog(des);
            }else {
                enterCase();
            }
        } else {
            enterCase();
        }
    }

    @Override
    public void onPaperClick(PaperInfoModel model) {
        // ifShowCard from the last bind is passed on, so it is 0 if no exam data has been bound
        // yet.
        NewQuestionBankActivity.startForExam(this, examId, model.getPaper_id(), model.getPaper_state(), ifShowCard);
    }

    private void showCaseDialog(String caseDes) {
        // Choosing in the dialog comes back through clickItem, which enters selectedCase.
        ChooseCaseFragment.showDialog(getFragmentManager(), caseDes).setItemListener(this);
    }

    private void enterCase() {
        // State 0 creates the exam patient for the case, state 1 opens the clinic, and any other
        // state does nothing.
        if (selectedCase.getCase_state() == 0) {
            presenter.createExamPatient(examId, selectedCase.getCase_id());
        } else if (1 == selectedCase.getCase_state()) {  // 打开页面
            RouterUtils.goToExamVirtualPatientClinic(this, selectedCase.getPatient_id(), examId);
        }
    }

    @Override
    public void clickItem(View view, int position) {   // 点击choose case弹窗学习
        enterCase();
    }

    @Override
    public void showPatientInfo(PatientInfoResModel.PatientInfo patientInfo) {
        // The clinic opens only when the reply carries a non-empty patient id.
        if (!TextUtils.isEmpty(patientInfo.getPatient_id())) {
            RouterUtils.goToExamVirtualPatientClinic(this, patientInfo.getPatient_id(), examId);
        }
    }

    @Override
    public void showMessage(String code) {
        String msg = ResponseCodeShow.getMsg(code);
        // Codes 1712 and 33333 show the error dialog whose confirm re-queries the exam; 10440
        // shows the exam-range hint; any other code becomes a toast.
        if ("1712".equals(code)) {
            ChoosePatientErrorHintFragment.show(getFragmentManager(), msg, getResources().getString(ExamResources.ExamStringRes.exam_refresh_page_data)).setConfirmListener(this);
        }
        else if("33333".equals(code)){
            ChoosePatientErrorHintFragment.show(getFragmentManager(), msg,  "").setConfirmListener(this);
        }
        else if("10440".equals(code)){
            BeRemovedExamRangeHintFragment.show(getFragmentManager(), msg, examId);
        }else {
            // Falls back to the network error text when the code has no known message.
            CommUtils.showToast(this, ResponseCode.getMsg(code, getString(ExamResources.ExamStringRes.exam_error_network)));
        }
    }

    @Override
    public void showToast(String message) {
        hideLoading();
        // Despite its name, this shows the exam-range hint dialog with the message rather than a
        // toast.
        BeRemovedExamRangeHintFragment.show(getFragmentManager(), message, examId);
    }

    @Override
    public void onConfirm() {
        // Calls onResume directly so the guarded query runs again, unless one is still pending.
        onResume();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during anti-cheat exams, matching the hidden back button.
        if(1 != antiCheatType){
            super.onBackPressed();
        }
    }

    @Override
    public void commitPaper() {
        showLoading();
        presenter.handInExam(examId);
    }
}
