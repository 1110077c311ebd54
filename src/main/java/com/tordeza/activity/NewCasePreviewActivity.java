/*
 * Shows the user's cases one card at a time, lets touch gestures switch between them, and checks a
 * case's lease before opening the virtual clinic. initData requests the list through ApiService.
 * success stores that list in caseList, points currentIndex at the case whose id came in the
 * intent, and draws the card with refreshCurrentCase. Gestures reach switchCase, whose index also
 * encodes a no-more page between the last and first case. Tapping play asks CaseLeasePresenter for
 * the lease, and showLeaseInfo then either opens the score dialog or starts the clinic. onResume
 * re-queries the current case, and showCaseClip writes the reply back into caseList.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.view2.CaseActionView;
import com.tordeza.model.entry.CaseDataFromCaseClip;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.model.entry.PayCaseLeaseInfo;
import com.tordeza.model.response.CaseClipResModel;
import com.tordeza.presenter.CaseLeasePresenter;
import com.tordeza.tools.ApiService;
import com.tordeza.view.PreBuyDialog;

import java.util.List;

/**
 * 选择治疗案例
 */
public class NewCasePreviewActivity extends BaseActivity implements View.OnClickListener, NetworkUtils.ResponseListener, CaseActionView {
    /**
     * 案例名
     */
    private TextView       tvCaseName;
    /**
     * 当前幕
     */
    private TextView       tvActName;
    /**
     * 幕内容
     */
    private TextView       tvActInfo;
    /**
     * 加载中
     */
    private TextView       tvLoading;
    /**
     * 开始按钮
     */
    private TextView       tvPlay;
    /**
     * 卡片
     */
    private RelativeLayout rlCaseInfo;
    /**
     * 已是全部
     */
    private LinearLayout   llNoMore;
    /**
     * 认证
     */
    private TextView       tvCertification;

    /**
     * 案例列表
     */
    List<CaseInfoFromCaseClip> caseList;

    /**
     * 当前案例 （注意该参数可能大于等于caseList的成员个数，或小于0）
     */
    int currentIndex;

    /**
     * 案例id
     */
    private String caseId;

    /**
     * 是否切换案例
     */
    boolean isSwitching;

    //提示框相关
    /**
     * 提示框
     */
    PreBuyDialog              scoreDialog;
    /**
     * 手势检测
     */
    private GestureDetector   gestureDetector;
    /**
     * 显示动画
     */
    private Animation         showAnimation;
    /**
     * 隐藏动画
     */
    private Animation         hideAnimation;
    /**
     * presenter
     */
    CaseLeasePresenter        presenter;

    //手势相关
    final int                 DIRECTION_PREV = 0;
    /**
     * Direction codes passed to switchCase; any other value falls through to the default branch
     * there and changes nothing.
     */
    final int                 DIRECTION_NEXT = 1;
    /**
     * Built at field initialization with this activity; initView wraps it in gestureDetector,
     * which onTouchEvent feeds with every touch.
     */
    private GestureDetector.OnGestureListener gestureListener = new NewCasePreviewGestureListener(this);

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_case_preview);
        setSwipeBackEnable(false);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        TextView tvChoose = (TextView) findViewById(R.id.tv_choose);
        ImageView ivGoToCase = (ImageView) findViewById(R.id.iv_go_to_case);
        tvCaseName = (TextView) findViewById(R.id.tv_case_name);
        tvActName = (TextView) findViewById(R.id.tv_act_name);
        tvActInfo = (TextView) findViewById(R.id.tv_act_info);
        tvLoading = (TextView) findViewById(R.id.tv_loading);

        ImageView ivNurse = (ImageView) findViewById(R.id.iv_nurse);
        tvPlay = (TextView) findViewById(R.id.tv_play);
        rlCaseInfo = (RelativeLayout) findViewById(R.id.rl_case_info);
        llNoMore = (LinearLayout) findViewById(R.id.ll_no_more);
        tvCertification = (TextView) findViewById(R.id.tv_certification);

        ivClose.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        tvPlay.setOnClickListener(this);
        ivGoToCase.setOnClickListener(this);

        gestureDetector = new GestureDetector(this, gestureListener);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        //从上一界面传递过来的caseId
        caseId = getIntent().getStringExtra("caseId");
        // presenter and the two fades are created only inside this branch, so they exist only when
        // a caseId was passed in.
        if (!TextUtils.isEmpty(caseId)) {
            ApiService tordeZaApi = new ApiService(this, this);
            // Requests the case list for the current user; the reply is parsed in success, which
            // handles request code 160 only.
            tordeZaApi.getMyCaseList(1, 100, MyApplication.getInstance().getCurrentUserId());
            showLoading();

            presenter = new CaseLeasePresenter(this, this);

            // Two 300 ms fades between transparent and opaque; setFillAfter keeps the card at the
            // end state, so a faded-out card stays invisible until the next fade-in.
            showAnimation = new AlphaAnimation(0.0f, 1.0f);
            showAnimation.setDuration(300);
            showAnimation.setFillAfter(true);
            hideAnimation = new AlphaAnimation(1.0f, 0.0f);
            hideAnimation.setDuration(300);
            hideAnimation.setFillAfter(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped before the list arrives and while the no-more page is showing, when currentIndex
        // is -1 or caseList.size().
        if (null != caseList && currentIndex >= 0 && currentIndex < caseList.size()) {
            //查询案例的最新状态
            presenter.loadCaseInfo(caseList.get(currentIndex).getCase_id());
            showLoading();
        }
    }

    /**
     * 隐藏卡片
     */
    private void hideCard() {
        // clearAnimation drops any fade still attached, so the hide does not mix with a fade-in in
        // progress; the listener attached below is told when this fade runs.
        rlCaseInfo.clearAnimation();
        rlCaseInfo.setAnimation(hideAnimation);
        hideAnimation.startNow();
        hideAnimation.setAnimationListener(new NewCasePreviewAnimationListener(this));
    }

    /**
     * 手势监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 切换 上一个|下一个 案例
     *
     * @param direction 方向
     */
    public void switchCase(int direction) {
        //正在切换中
        if (isSwitching) return;

        // While isSwitching is set the call is ignored. The no-more page sits between the last and
        // first case and is stored as -1 when reached going forward and as caseList.size() when
        // reached going back, so the next step lands on the first or last case. With three cases:
        // forward from 2 gives 3, stored as -1, and forward again gives 0; back from 0 gives -1,
        // stored as 3, and back again gives 2. caseList must already be loaded.
        switch (direction) {
            case DIRECTION_PREV:
                currentIndex--;
                // Went back past the first case: show the no-more page and store it as size, so
                // that a forward step reaches size + 1 in the other branch.
                if (currentIndex == -1) {
                    currentIndex = caseList.size();
                    llNoMore.setVisibility(View.VISIBLE);
                } else if (currentIndex == -2) {
                    llNoMore.setVisibility(View.GONE);
                    currentIndex = caseList.size() - 1;
                    refreshCurrentCase();
                } else if (currentIndex == caseList.size() - 1) {
                    llNoMore.setVisibility(View.GONE);
                    refreshCurrentCase();
                } else {
                    // Ordinary step between two cases: fade the card out; what follows the fade is
                    // up to the listener set in hideCard.
                    llNoMore.setVisibility(View.GONE);
                    hideCard();
                }
                break;
            case DIRECTION_NEXT:
                currentIndex++;
                // Passed the last case: the no-more page is stored as -1, so that a backward step
                // reaches -2 in the other branch.
                if (currentIndex == caseList.size()) {
                    currentIndex = -1;
                    llNoMore.setVisibility(View.VISIBLE);
                } else if (currentIndex == caseList.size() + 1) {
                    llNoMore.setVisibility(View.GONE);
                    currentIndex = 0;
                    refreshCurrentCase();
                } else if (currentIndex == 0) {
                    llNoMore.setVisibility(View.GONE);
                    refreshCurrentCase();
                } else {
                    llNoMore.setVisibility(View.GONE);
                    hideCard();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_choose:
                startActivity(new Intent(this, MyCaseActivity.class));
                break;
            case R.id.tv_play:
                // Play is ignored when there is no list or when the no-more page is showing.
                if (caseList == null || caseList.size() == 0 || currentIndex >= caseList.size() || currentIndex < 0) {
                    return;
                }
                CaseInfoFromCaseClip info = caseList.get(currentIndex);
                // A tap is dropped when CommUtils.isFastClick() returns true; otherwise the lease
                // query goes out with the case's id, learn_state and state.
                if (null != info && !CommUtils.isFastClick()) {
                    //查询案例状态，进行授权扣积分操作
                    presenter.loadLeaseInfo(info.getCase_id(), info.getLearn_state(), info.getState());
                }
                break;
            case R.id.iv_go_to_case:
                // Opens NewMainActivity with the extra nav = 1 and closes this screen.
                startActivity(new Intent(this, NewMainActivity.class).putExtra("nav", 1));
                finish();
                break;
        }
    }

    /**
     * 查询到案例租约状态
     */
    @Override
    public void showLeaseInfo(PayCaseLeaseInfo info) {
        // An if_overdue of 1 shows the score dialog with the user's current_mark and the case
        // price; any other value opens the clinic directly.
        if (info.getIf_overdue() == 1) {
            showScoreDialog(info.getCurrent_mark(), info.getPrice());
        } else {
            startVirtualClinic();
        }
    }

    /**
     * 查询案例信息结果
     */
    @Override
    public void showCaseClip(CaseInfoFromCaseClip caseClip) {
        // A learn_state of 2 sets the application-wide case-finished flag, even when the reply is
        // then dropped below.
        if (caseClip != null && 2 == caseClip.getLearn_state()) {
            MyApplication.getInstance().setCaseFinished(true);
        }
        // Replies that arrive while the no-more page is showing are dropped.
        if (currentIndex < 0 || currentIndex >= caseList.size())
            return;
        CaseInfoFromCaseClip current = caseList.get(currentIndex);
        // A reply for a different case than the one now shown is dropped; this happens when
        // currentIndex changed after the query went out.
        if (caseClip != null && current != null && !TextUtils.equals(current.getCase_id(), caseClip.getCase_id()))
            return;
        // A null caseClip is stored as it is; refreshCurrentCase then returns early on the null
        // entry and leaves the card unchanged.
        caseList.set(currentIndex, caseClip);
        refreshCurrentCase();
    }

    /**
     * 购买成功
     */
    @Override
    public void showCaseBought() {
        CommUtils.showToast(this, R.string.buy_success);
        startVirtualClinic();
    }

    /**
     * 启动虚拟门诊模块
     */
    private void startVirtualClinic() {
        // This flag is set before the bounds check, so it is set even when no clinic is opened.
        MyApplication.getInstance().setNeedRefreshCase(true);

        // currentIndex may have moved to the "no more" page while the lease query was pending.
        if (currentIndex < 0 || currentIndex >= caseList.size()) return;
        CaseInfoFromCaseClip info = caseList.get(currentIndex);
        if (null != info) {
            // A state of 2 maps to licence 1 and any other state to -1; licence is used only when
            // the clinic is started by case id.
            int licence = 2 == info.getState() ? 1 : -1;
            //如果是在手机端购买案例，刷新两个tab
            MyApplication.getInstance().setNeedRefreshTabs(true);
            // A non-empty learning_patient_id other than "0" opens the clinic for that patient;
            // otherwise the clinic is opened by case id with the licence.
            if (!TextUtils.isEmpty(info.getLearning_patient_id()) && !"0".equals(info.getLearning_patient_id())) {
                //进入虚拟门诊
                RouterUtils.goToVirtualClinic(this, info.getLearning_patient_id());
            } else {
                //进入虚拟门诊
                RouterUtils.goToVirtualClinic(this, info.getCase_id(), licence);
            }
        }
    }

    /**
     * 显示积分提示框
     *
     * @param currentScore 现持有分数
     * @param payScore 需支付的分数
     */
    private void showScoreDialog(int currentScore, int payScore) {
        // The dialog and its buy listener are created once and reused; only the dialog's texts are
        // refreshed on each call.
        if (null == scoreDialog) {
            scoreDialog = new PreBuyDialog(this);
            scoreDialog.setBuyNowListener(new NewCasePreviewClickListener(this));

        }
        scoreDialog.setLastScore(getString(R.string.last_score, currentScore));
        scoreDialog.setPayScore(getString(R.string.pay_score, payScore));
        scoreDialog.setTitle(getString(R.string.expire_hint));
        scoreDialog.setTextColor(R.color.red);
        scoreDialog.show();

    }

    @Override
    public void showMessage(String message) {
        CommUtils.showToast(this, ResponseCode.getMsg(message));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int requestCode, String code) {
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }

    /**
     * 网络请求回调
     *
     * @param requestCode 请求方法名
     * @param jsonStr json字符串
     */
    @Override
    public void success(int requestCode, String jsonStr) {
        if (jsonStr != null) {
            hideLoading();
            // The status code is read from the raw JSON before the switch, so it is available for
            // every request code.
            String code = ApiService.getRequestCode(jsonStr);
            switch (requestCode) {
                case 160: {
                    // For code "0000" the body is parsed into the case list; any other code is
                    // shown as a toast through ResponseCode.getMsg.
                    if (code.equals("0000")) {
                        CaseClipResModel model = JsonUtils.readJson2Entity(jsonStr, CaseClipResModel.class);
                        if (model != null) {
                            CaseDataFromCaseClip data = model.getData();
                            if (data != null) {
                                List<CaseInfoFromCaseClip> list = data.getList();
                                if (list != null) {
                                    // The whole list is replaced; when no entry matches caseId,
                                    // currentIndex keeps its previous value, which is 0 on the
                                    // first load.
                                    caseList = list;
                                    // The loop does not stop at a match, so if caseId appears
                                    // twice the later index wins: with ids [a, b, a] and caseId a,
                                    // currentIndex becomes 2.
                                    for (int i = 0; i < list.size(); i++) {
                                        String itemCaseId = list.get(i).getCase_id();
                                        if (!TextUtils.isEmpty(itemCaseId) && itemCaseId.equals(caseId)) {
                                            currentIndex = i;
                                        }
                                    }
                                    //准备数据完毕
                                    refreshCurrentCase();
                                }
                            }
                        }
                    } else {
                        CommUtils.showToast(this, ResponseCode.getMsg(code));
                    }
                }
                break;
            }
        }
    }

    /**
     * 网络请求回调
     *
     * @param requestCode 请求方法名
     * @param errorMsg 错误提示
     */
    @Override
    public void failure(int requestCode, String errorMsg) {
        hideLoading();
        CommUtils.showToast(this, ResponseCode.getMsg(errorMsg));
    }

    /**
     * 手动刷新案例卡片数据
     */
    final void refreshCurrentCase() {
        // Nothing is drawn for the no-more page or for a null entry.
        if (null == caseList || currentIndex < 0 || currentIndex >= caseList.size()
                || null == caseList.get(currentIndex)) return;

        rlCaseInfo.clearAnimation();

        CaseInfoFromCaseClip info = caseList.get(currentIndex);
        // An entry with an empty case_id shows the loading text in place of the card.
        if (TextUtils.isEmpty(info.getCase_id())) {
            rlCaseInfo.setVisibility(View.GONE);
            tvLoading.setVisibility(View.VISIBLE);
        } else {
            tvLoading.setVisibility(View.GONE);
            rlCaseInfo.setVisibility(View.VISIBLE);
            tvCaseName.setText(info.getDisplay_name());

            //如果current_staus==0，就显示scene_disc字段（学习模式）
            if (info.getCurrent_status().equals("0")) {
                tvActInfo.setText(info.getScene_disc());
            } else {
                tvActInfo.setText(info.getStatus_disc());
            }

            tvActName.setText(getString(R.string.now_act_num, info.getCurrent_status()));

            // Only learn_state 1 shows the act label and the continue text; 0 and every other
            // value hide the label and show the start text.
            if (info.getLearn_state() == 0) {
                tvActName.setVisibility(View.INVISIBLE);
                tvPlay.setText(getText(R.string.start_cure));
            } else if (info.getLearn_state() == 1) {
                //未完成的就显示幕数
                tvActName.setVisibility(View.VISIBLE);
                tvPlay.setText(getText(R.string.continue_cure));
            } else {
                tvActName.setVisibility(View.INVISIBLE);
                tvPlay.setText(getText(R.string.start_cure));
            }

            // The fade-in is attached here and started further down only if showAnimation exists,
            // which requires a caseId at startup.
            rlCaseInfo.setAnimation(showAnimation);
            // Case types 10 and 11 show the certification label.
            if (info.getCase_type() == 11 || info.getCase_type() == 10) {
                tvCertification.setVisibility(View.VISIBLE);
            } else {
                tvCertification.setVisibility(View.GONE);
            }
            if (null != showAnimation) {
                showAnimation.startNow();
            }

        }
    }

    @Override
    public void finish() {
        // Every exit, including the close and go-to-case buttons, plays this transition, because
        // it is set right after super.finish().
        super.finish();
        overridePendingTransition(R.anim.bottom_to_top_open, R.anim.top_to_bottom_close);
    }
}
