/*
 * Shows one case's comments as a paged list and turns the bottom button into either a comment
 * action or a way to enter or buy the case. Launch extras are read in initActivity, initView wires
 * the list and clicks, and initData asks the presenter for page one. The presenter answers through
 * the CaseCommentView callbacks: showCaseComment restyles the button and appends rows, and
 * showPreBuyCase and showCaseBought continue the purchase flow. onClick picks its branch from the
 * button's current text and those extras. The instance is registered on RxBus in initActivity and
 * unregistered in onDestroy, so a paid-order event can close it.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.PayConfirmDialogFragment;
import com.tordeza.adapter.CaseCommentAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.model.entry.CaseBaseInfoModel;
import com.tordeza.model.request.OrderReqModel;
import com.tordeza.model.response.CaseCommentResModel;
import com.tordeza.model.response.PreBuyCaseResModel;
import com.tordeza.presenter.CaseCommentPresenter;
import com.tordeza.view.PreBuyDialog;
import com.tordeza.view2.CaseCommentView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 评论列表
 */

public class CaseCommentActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, CaseCommentView {

    private TextView titleView;
    private TextView pushCommentView;
    private CaseCommentAdapter adapter;
    /**
     * Last page requested, counting from 1. loadComments increments it before each request, and
     * onRefresh resets it to 0 so the next request asks for page 1.
     */
    private int commentPage;
    /**
     * Server-reported total comment count, overwritten by every page response; onLoad compares it
     * with commentPage times 10 to decide whether another page exists.
     */
    private int commentTotal;
    private SwipeRefreshLayout refreshLayout;
    private TextView commentCountView;
    /**
     * Replaced by a fresh presenter on every loadComments call; onClick and the dialog listener
     * always use the latest one.
     */
    CaseCommentPresenter presenter;
    PreBuyDialog scoreDialog;
    String caseId;
    private String classifyName;
    private String displayName;
    private String caseImageAddress;
    private int caseState;
    private int patientType;
    private String buyCase;
    private String learningPatientId;
    private int caseOnlyDisplay;

    /**
     * Packs every argument into extras under the keys initActivity reads back, so a key renamed
     * here must be renamed there too. The last two use snake_case keys unlike the rest.
     */
    public static void start(Context context, String caseImageAddress, int caseState, int isFree, String buyCase,String caseId, String classifyName,String displayName, String learningPatientId, int patientType, int caseType, int caseOnlyDisplay, int casePrice, int ifBuy){
        Intent intent = new Intent(context, CaseCommentActivity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("classifyName", classifyName);
        intent.putExtra("displayName",displayName);
        intent.putExtra("learningPatientId",learningPatientId);
        intent.putExtra("patientType",patientType);
        intent.putExtra("caseState",caseState);
        intent.putExtra("isFree",isFree);
        intent.putExtra("caseImageAddress",caseImageAddress);
        intent.putExtra("buyCase",buyCase);
        intent.putExtra("caseType", caseType);
        intent.putExtra("casePrice", casePrice);
        intent.putExtra("case_only_display", caseOnlyDisplay);
        intent.putExtra("if_buy", ifBuy);
        context.startActivity(intent);
    }

    private int isFree;
    private int casePrice;

    private int ifBuy;
    private int caseType;

    @Override
    protected void initActivity() {
        // Registered before any other setup so afterPaySuccess can receive events for the whole
        // life of the screen; onDestroy undoes it.
        RxBus.get().register(this);
        setContentView(R.layout.activity_case_comment);
        Intent intent = getIntent();
        caseId = intent.getStringExtra("caseId");
        classifyName = intent.getStringExtra("classifyName");
        displayName = intent.getStringExtra("displayName");
        learningPatientId = intent.getStringExtra("learningPatientId");
        // Missing int extras fall back to -1 or 0. isFree -1 counts as not free, and caseState -1
        // matches no case label in showCaseComment.
        patientType = intent.getIntExtra("patientType",-1);
        caseState = intent.getIntExtra("caseState",-1);
        isFree = intent.getIntExtra("isFree",-1);
        caseImageAddress = intent.getStringExtra("caseImageAddress");
        buyCase = intent.getStringExtra("buyCase");
        caseType = intent.getIntExtra("caseType", -1);
        casePrice = intent.getIntExtra("casePrice", 0);
        caseOnlyDisplay = intent.getIntExtra("case_only_display", 0);
        ifBuy = intent.getIntExtra("if_buy", 0);
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        pushCommentView = (TextView) findViewById(R.id.tv_push_comment);
        commentCountView = (TextView) findViewById(R.id.tv_comment_count);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        rv.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        adapter = new CaseCommentAdapter(this);
        rv.setAdapter(adapter);

        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.rl_push_comment).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.case_comment);
        pushCommentView.setText(R.string.comment);
        if (refreshLayout != null) {
            refreshLayout.setColor(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadListener(this);
            // The first page is only requested when the refresh layout exists, so a layout without
            // it shows an empty list.
            loadComments();
        }
    }

    private void loadComments() {
        presenter=new CaseCommentPresenter(this,this);
        // Page size 10 must stay in step with the commentPage * 10 check in onLoad. The
        // pre-increment means the first call asks for page 1.
        presenter.loadCaseComments(caseId, ++commentPage, 10);
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_push_comment:
                // Without a logged-in user, shows a toast, opens the login screen and closes this
                // one, so no purchase or comment path runs.
                if(TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId())) {
                    CommUtils.showToast(this, R.string.no_login);
                    ActivityUtils.openActivity(this,LoginActivity.class);
                    finish();
                    break;
                }
                // initData sets this same text, so a tap before the first response arrives also
                // opens the comment editor. Afterwards it matches only when the server allowed
                // commenting, or when showCaseComment left the text untouched.
                if(pushCommentView.getText().equals(getString(R.string.comment))){
                    PushCommentActivity.launchFromActivity(this,caseId,caseImageAddress);
                    break;
                }

                //只展示的病例
                if(caseOnlyDisplay == 1){
                    CommUtils.showToast(CaseCommentActivity.this, R.string.case_only_display);
                    break;
                }

                // A free case or one already bought skips payment and goes straight to the clinic.
                if(1 == isFree || ifBuy == 1){
                    enterVirtualClinic();
                }else{
                    // A positive price goes to a money order. Otherwise the presenter fetches
                    // point figures, and its reply arrives in showPreBuyCase.
                    if(casePrice > 0) {
                        OrderReqModel model = new OrderReqModel();
                        model.case_id = caseId;
                        model.goods_remark = "示例虚拟病人";
                        model.pay_amount = casePrice;
                        model.goods_type = 1;
                        PayOrderActivity.start(this, model);
                        break;
                    }
                    presenter.loadPreBuyCase(caseId);
                    showLoading();
                }
                break;
        }
    }

    /**
     * Sets both application flags before navigating, so the other screens reload when shown. An
     * empty or "0" learningPatientId starts from caseId and patientType; any other value resumes
     * that learning patient. Either way this screen closes.
     */
    private void enterVirtualClinic() {
        MyApplication.getInstance().setCaseClipRefresh(true);
        MyApplication.getInstance().setNeedReloadMyInfo(true);
        if(TextUtils.isEmpty(learningPatientId) || "0".equals(learningPatientId)){
            RouterUtils.goToVirtualClinic(this,caseId,patientType);
            finish();
        }else {
            RouterUtils.goToVirtualClinic(this,learningPatientId);
            finish();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 100 reloads the list from page one; other
        // codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A status of -1 is treated as offline: the spinner stops and nothing is requested.
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this,R.string.error_network);
            refreshLayout.setRefreshing(false);
            return;
        }
        if (null != adapter) {
            commentPage = 0;
            // Rows are cleared before reloading, because addList in showCaseComment appends and
            // would otherwise duplicate them.
            adapter.removeAll();
            loadComments();
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoad() {
        if (CommUtils.getNetworkStatus(this) == -1) {
            CommUtils.showToast(this,R.string.error_network);
            refreshLayout.setLoading(false);
            return;
        }
        // Example: commentPage 2 and commentTotal 25 give 20 < 25, so page 3 loads. After that, 30
        // < 25 is false, and the next pull shows the no-more toast.
        if (commentPage * 10 < commentTotal) {
            loadComments();
        } else {
            CommUtils.showToast(this,R.string.no_more);
            refreshLayout.setLoading(false);
        }
    }


    @Override
    public void showCaseComment(CaseCommentResModel.CaseCommentBean data) {
        commentTotal = data.getTotal();
        // When commenting is not allowed, the button's label and colour depend on ifBuy first,
        // then isFree, and then the price.
        if(data.getIf_can_comment() == 1){
            pushCommentView.setText(R.string.comment);
            pushCommentView.setTextColor(ContextCompat.getColor(this, R.color.blue));
            pushCommentView.setBackgroundResource(R.drawable.bg_radius_border_blue);
        }else{
            if (ifBuy == 1){
                // Bought: caseState 2 shows continue-study, and any other state shows the
                // already-bought text.
                switch (caseState){
                    case 2:
                        ImageUtils.setBackground(pushCommentView, this, R.drawable.bg_radius_border_blue, R.color.study_green);
                        pushCommentView.setTextColor(ContextCompat.getColor(this, R.color.study_green));
                        pushCommentView.setText(R.string.study_continue);
                        break;
                    default:
                        ImageUtils.setBackground(pushCommentView, this, R.drawable.bg_radius_border_blue, R.color.study_green);
                        pushCommentView.setTextColor(ContextCompat.getColor(this, R.color.study_green));
                        String string = getResources().getString(R.string.study_instance_had_buy);
                        SpannableString spannableString = CommUtils.formatTextSize(string,11,4,string.length());
                        pushCommentView.setText(spannableString);
                        break;
                }
            }else if(1 == isFree){
                pushCommentView.setTextColor(ContextCompat.getColor(this,R.color.study_green));
                ImageUtils.setBackground(pushCommentView, this, R.drawable.bg_radius_border_blue, R.color.study_green);
                // Free: states 0 and 2 show the free label and state 1 shows continue. Any other
                // state keeps the button's previous text, and onClick acts on that text.
                switch (caseState){
                    case 0:
                    case 2:
                        String string = getResources().getString(R.string.study_instance_free);
                        SpannableString spannableString = CommUtils.formatTextSize(string,11,4,string.length());
                        pushCommentView.setText(spannableString);
                        break;
                    case 1:
                        pushCommentView.setText(R.string.study_continue);
                        break;
                }
            }else{
                // Cases with a money price get red styling; point-priced cases get orange.
                if(casePrice != 0) {
                    ImageUtils.setBackground(pushCommentView, this, R.drawable.bg_radius_border_blue,R.color.case_red );
                    pushCommentView.setTextColor(ContextCompat.getColor(this, R.color.case_red));
                } else {
                    ImageUtils.setBackground(pushCommentView, this, R.drawable.bg_radius_border_blue,R.color.orange );
                    pushCommentView.setTextColor(ContextCompat.getColor(this, R.color.orange));
                }
                // buyCase is shown only when it is longer than 4 characters; a shorter or empty
                // value leaves the previous text in place.
                if(!TextUtils.isEmpty(buyCase) && 4 < buyCase.length()){
                    pushCommentView.setText(CommUtils.formatTextSize(buyCase,11,4,buyCase.length()));
                }
            }
        }
        List<CaseCommentResModel.CaseCommentBean.ListBean> list = data.getList();
        // The count line shows the server total, not the rows loaded so far.
        commentCountView.setText(getString(R.string.case_comment_all_count,commentTotal));
        adapter.addList(list);
    }

    @Override
    public void showFailure(int status, String code) {

    }

    /**
     * Clears both the pull-down and load-more spinners, so it works whichever gesture started the
     * request.
     */
    @Override
    public void stopRefreshing() {
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
    }

    /**
     * The dialog is built once and reused, and its listener is attached only at that time. Later
     * calls just update the two score texts before showing it.
     */
    private void showScoreDialog(int user_mark,int case_mark) {
        if (null == scoreDialog) {
            scoreDialog = new PreBuyDialog(this);
            scoreDialog.setBuyNowListener(new CommentSubmitClickListener(this));
        }
        scoreDialog.setLastScore(getString(R.string.last_score, user_mark));
        scoreDialog.setPayScore(getString(R.string.pay_score, case_mark));
        scoreDialog.show();
    }

    /**
     * Static and holding only a weak reference, so the dialog's listener does not keep a finished
     * activity alive. A click after collection does nothing.
     */
    private static class CommentSubmitClickListener implements View.OnClickListener {
        private WeakReference<CaseCommentActivity> activityRef;

        CommentSubmitClickListener(CaseCommentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View view) {
            CaseCommentActivity activity = activityRef.get();
            if(null == activity)return;
            // Confirms the point purchase; on success the presenter calls showCaseBought.
            activity.presenter.sureBuyCase(activity.caseId);
            activity.showLoading();
            activity.scoreDialog.dismiss();
        }
    }

    @Override
    public void showPreBuyCase(PreBuyCaseResModel data) {
        int user_mark = data.getData().getUser_mark();
        int case_mark = data.getData().getCase_mark();
        // Example: user_mark 30 and case_mark 50 give -20, so the pay-confirm fragment opens. With
        // equal or higher points the score dialog opens instead.
        if((user_mark - case_mark)<0){
            CaseBaseInfoModel model = new CaseBaseInfoModel();
            model.setCase_id(caseId);
            model.setDisplay_name(displayName);
            model.setMy_point(user_mark);
            model.setBuy_point(case_mark);
            PayConfirmDialogFragment.showPayConfirm(getFragmentManager(), model);
        }else {
            showScoreDialog(data.getData().getUser_mark(),data.getData().getCase_mark());
        }
    }

    @Override
    public void showCaseCommentError(String code) {
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    @Override
    public void showCaseBought() {
        CommUtils.showToast(this, R.string.buy_success);
        // enterVirtualClinic navigates away and finishes this screen.
        this.enterVirtualClinic();
    }

    /**
     * Runs on the main thread for the ORDER_AFTER_PAY_SUCCESS tag and only closes this screen; the
     * message is not read.
     */
    @Subscribe(
            tags = {
                    @Tag("ORDER_AFTER_PAY_SUCCESS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void afterPaySuccess(String message) {
        finish();
    }

    @Override
    public void showCaseCommentTip(String code) {
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in initActivity, so the bus stops calling a
        // destroyed activity.
        RxBus.get().unregister(this);
    }
}
