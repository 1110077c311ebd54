/*
 * Shows one case at a time from the case list held by MyApplication, lets the user step through it
 * with touch gestures, and starts or resumes the selected case. initData finds the index of the
 * "caseId" extra and draws that case with refreshCase. onResume asks CaseLeasePresenter to reload
 * the case, and showCaseClip writes the reply back into the shared list, caches the list as JSON
 * and redraws. The play button requests lease info, and showLeaseInfo then either offers a
 * PreBuyDialog for an overdue lease or enters the virtual clinic. switchCase moves currentIndex
 * through the list with a wrap-around "no more" page between the last case and the first.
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
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.entry.CaseInfoFromCaseClip;
import com.tordeza.model.entry.PayCaseLeaseInfo;
import com.tordeza.presenter.CaseLeasePresenter;
import com.tordeza.tools.ACache;
import com.tordeza.view.PreBuyDialog;
import com.tordeza.view2.CaseActionView;

import java.util.List;

/**
 * 病例预览Activity
 */
@Deprecated
public class CasePreviewActivity extends BaseActivity implements View.OnClickListener, CaseActionView {

    // 当前要启动的病历列表中位置
    int currentIndex;
    /**
     * Constant labels for switchCase's direction argument; they must stay compile-time constants
     * to be usable as case labels.
     */
    final int directionPrev = 0;
    final int directionNext = 1;

    // 切换病例时的淡出、淡入动画
    private Animation hideAnimation, showAnimation;

    /**
     * While this is true, switchCase does nothing.
     */
    boolean switching;
    private TextView caseNameText;
    private TextView actNameText;
    private TextView actInfoText;
    private TextView loadingText;
    private TextView playText;
    private RelativeLayout caseInfoLayout;
    private LinearLayout noMoreLayout;
    private ImageView nurseImage;
    private GestureDetector gestureDetector;
    CaseLeasePresenter presenter;
    PreBuyDialog scoreDialog;
    private TextView certificationText;
    /**
     * Touch events reach this listener through gestureDetector, which initView creates and
     * onTouchEvent feeds.
     */
    private GestureDetector.OnGestureListener gestureListener = new CasePreviewFlingListener(this);

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_case_preview);
        setSwipeBackEnable(false);
    }

    @Override
    protected void initView() {
        ImageView closeImage = findViewById(R.id.iv_close);
        TextView choosingText = findViewById(R.id.tv_choose);
        ImageView goToCaseIcon = findViewById(R.id.iv_go_to_case);
        caseNameText = findViewById(R.id.tv_case_name);
        actNameText = findViewById(R.id.tv_act_name);
        actInfoText = findViewById(R.id.tv_act_info);
        loadingText = findViewById(R.id.tv_loading);
        nurseImage = findViewById(R.id.iv_nurse);
        playText = findViewById(R.id.tv_play);
        caseInfoLayout = findViewById(R.id.rl_case_info);
        noMoreLayout = findViewById(R.id.ll_no_more);
        certificationText = findViewById(R.id.tv_certification);
        closeImage.setOnClickListener(this);
        choosingText.setOnClickListener(this);
        playText.setOnClickListener(this);
        goToCaseIcon.setOnClickListener(this);
        // onTouchEvent uses this detector without a null check, so initView must run before any
        // touch event arrives.
        gestureDetector = new GestureDetector(this, gestureListener);
    }

    @Override
    protected void initData() {
        // The presenter is created before the caseId checks, so onResume and onClick can use it
        // even when no caseId was passed.
        presenter = new CaseLeasePresenter(this, this);
        String caseId = getIntent().getStringExtra("caseId");
        if (!TextUtils.isEmpty(caseId)) {
            if (MyApplication.getInstance().getCaseList() != null) {
                List<CaseInfoFromCaseClip> caseInfoFromCaseClipList = MyApplication.getInstance().getCaseList();
                // The scan does not stop at a match, so with duplicate ids the last one wins; with
                // no match currentIndex keeps its default of 0.
                for (int i = 0; i < caseInfoFromCaseClipList.size(); i++) {
                    if (caseId.equals(caseInfoFromCaseClipList.get(i).getCase_id())) {
                        currentIndex = i;
                    }
                }

                // The fade animations are built only here, so they stay null when no caseId or
                // list was given; refreshCase and animateOutCaseInfo check before starting one.
                showAnimation = new AlphaAnimation(0, 1);
                // 设置动画时间，单位毫秒
                showAnimation.setDuration(300);
                // 设置动画结束后，停留在结束位置
                showAnimation.setFillAfter(true);

                hideAnimation = new AlphaAnimation(1, 0);
                // 设置动画时间，单位毫秒
                hideAnimation.setDuration(300);
                // 设置动画结束后，停留在结束位置
                hideAnimation.setFillAfter(true);

                // This is the only place the first case is drawn; with no caseId or no list the
                // screen stays as laid out.
                refreshCase();
            }
        }
    }

    @Override
    public void showFailure(int code, String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The range check skips loading while currentIndex holds a "no more" sentinel (-1 or the
        // list size).
        if (MyApplication.getInstance().getCaseList() != null && currentIndex >= 0 && currentIndex < MyApplication.getInstance().getCaseList().size()) {
            presenter.loadCaseInfo(MyApplication.getInstance().getCaseList().get(currentIndex).getCase_id());
        }
    }

    @Override
    public void hideProgress() {

    }

    private void animateOutCaseInfo() {
        // Without the fade-out (no caseId was given) the next case is shown at once.
        if (hideAnimation == null) {
            refreshCase();
            return;
        }
        // Clearing first drops any fade still running on the layout before the fade-out is
        // attached.
        caseInfoLayout.clearAnimation();
        caseInfoLayout.setAnimation(hideAnimation);
        hideAnimation.startNow();
        hideAnimation.setAnimationListener(new CasePreviewAnimationListener(this));
    }

    /**
     * 更新病历信息
     * 空病例显示读取中
     * 正式病例显示标题
     */
    final void refreshCase() {
        // The list is indexed directly with currentIndex, so callers must first move it back into
        // 0..size-1, as each refreshCase call in switchCase does.
        if (MyApplication.getInstance().getCaseList() != null && MyApplication.getInstance().getCaseList().get(currentIndex) != null) {
            caseInfoLayout.clearAnimation();
            CaseInfoFromCaseClip caseInfoFromCaseClip = MyApplication.getInstance().getCaseList().get(currentIndex);
            // An entry with an empty case id is treated as an empty case and shows the loading
            // text instead of case details.
            if (TextUtils.isEmpty(caseInfoFromCaseClip.getCase_id())) {
                caseInfoLayout.setVisibility(View.GONE);
                loadingText.setVisibility(View.VISIBLE);
            } else {
                loadingText.setVisibility(View.GONE);
                caseInfoLayout.setVisibility(View.VISIBLE);
                caseNameText.setText(caseInfoFromCaseClip.getDisplay_name());
                // Status "0" shows the scene description; any other status shows the status
                // description.
                if (caseInfoFromCaseClip.getCurrent_status().equals("0")) {
                    actInfoText.setText(caseInfoFromCaseClip.getScene_disc());
                } else {
                    actInfoText.setText(caseInfoFromCaseClip.getStatus_disc());
                }
                actNameText.setText(getString(R.string.now_act_num, caseInfoFromCaseClip.getCurrent_status()));
                // Only learn_state 1 shows the act name and the continue label; 0 and every other
                // value show the start label with the act name hidden.
                if (caseInfoFromCaseClip.getLearn_state() == 0) {
                    actNameText.setVisibility(View.INVISIBLE);
                    playText.setText(getText(R.string.start_cure));
                } else if (caseInfoFromCaseClip.getLearn_state() == 1) {
                    actNameText.setVisibility(View.VISIBLE);
                    playText.setText(getText(R.string.continue_cure));
                } else {
                    actNameText.setVisibility(View.INVISIBLE);
                    playText.setText(getText(R.string.start_cure));
                }
                // showAnimation is null when initData skipped building it; the null check below
                // then avoids starting it.
                caseInfoLayout.setAnimation(showAnimation);

                // Case types 10 and 11 show the certification label; every other type hides it.
                if (caseInfoFromCaseClip.getCase_type() == 11 || caseInfoFromCaseClip.getCase_type() == 10) {
                    certificationText.setVisibility(View.VISIBLE);
                } else {
                    certificationText.setVisibility(View.GONE);
                }

                if (showAnimation != null) {
                    showAnimation.startNow();
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every exit, including the close button and the jump to
        // the main screen, uses this transition pair.
        overridePendingTransition(R.anim.bottom_to_top_open, R.anim.top_to_bottom_close);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_choose:
                Intent intent = new Intent(this, MyCaseActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_play:
                List<CaseInfoFromCaseClip> caseInfoFromCaseClipList = MyApplication.getInstance().getCaseList();
                if (caseInfoFromCaseClipList != null && caseInfoFromCaseClipList.size() != 0) {
                    // Guards against the sentinel indices -1 and size, which switchCase can leave
                    // in currentIndex while the "no more" page is shown.
                    if (currentIndex >= caseInfoFromCaseClipList.size() || currentIndex < 0) {
                        return;
                    }
                    CaseInfoFromCaseClip caseInfoFromCaseClip = caseInfoFromCaseClipList.get(currentIndex);
                    if (caseInfoFromCaseClip != null) {
                        // Taps that CommUtils.isFastClick reports as fast clicks send no request.
                        if (!CommUtils.isFastClick()) {
                            presenter.loadLeaseInfo(caseInfoFromCaseClip.getCase_id(), caseInfoFromCaseClip.getLearn_state(), caseInfoFromCaseClip.getState());
                        }
                    }
                }
                break;
            case R.id.iv_go_to_case:
                Intent intent1 = new Intent(this, NewMainActivity.class);
                intent1.putExtra("nav", 1);
                startActivity(intent1);
                finish();
                break;
        }
    }

    private void enterVirtualClinic() {
        // setNeedRefreshCase is set before the lookup; setCaseClipRefresh is set only when the
        // entry exists.
        MyApplication.getInstance().setNeedRefreshCase(true);
        CaseInfoFromCaseClip caseInfoFromCaseClip = MyApplication.getInstance().getCaseList().get(currentIndex);
        if (caseInfoFromCaseClip != null) {
            int state;
            // A case state of 2 is passed to the clinic as 1; every other state is passed as -1.
            if (caseInfoFromCaseClip.getState() == 2) {
                state = 1;
            } else {
                state = -1;
            }
            MyApplication.getInstance().setCaseClipRefresh(true);
            // With no learning patient id (empty or "0") the clinic opens by case id and that
            // state; otherwise it opens by the learning patient id.
            if (TextUtils.isEmpty(caseInfoFromCaseClip.getLearning_patient_id()) || "0".equals(caseInfoFromCaseClip.getLearning_patient_id())) {
                RouterUtils.goToVirtualClinic(this, caseInfoFromCaseClip.getCase_id(), state);
            } else {
                RouterUtils.goToVirtualClinic(this, caseInfoFromCaseClip.getLearning_patient_id());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event on the activity goes to the gesture detector, and its result is
        // returned as the handled flag.
        return gestureDetector.onTouchEvent(event);
    }

    public void switchCase(int direction) {
        // With 3 cases: next from index 2 gives 3, stored as -1 with the "no more" page shown;
        // next again gives 0 and draws the first case. Prev from 0 gives -1, stored as 3 (the
        // size) with the page shown; next from there gives 4, which is size+1 and wraps to 0.
        if (!this.switching) {
            switch (direction) {
                case directionPrev:
                    currentIndex--;
                    // Stepping back from the first case parks the index at the list size, the
                    // sentinel that the next-direction branch expects.
                    if (currentIndex == -1) {
                        currentIndex = MyApplication.getInstance().getCaseList().size();
                        noMoreLayout.setVisibility(View.VISIBLE);
                    } else if (currentIndex == -2) {
                        noMoreLayout.setVisibility(View.GONE);
                        currentIndex = MyApplication.getInstance().getCaseList().size() - 1;
                        refreshCase();
                    } else if (currentIndex == MyApplication.getInstance().getCaseList().size() - 1) {
                        noMoreLayout.setVisibility(View.GONE);
                        refreshCase();
                    } else {
                        // Ordinary steps between two cases fade the current case out through
                        // animateOutCaseInfo.
                        noMoreLayout.setVisibility(View.GONE);
                        animateOutCaseInfo();
                    }
                    break;
                case directionNext:
                    currentIndex++;
                    if (currentIndex == MyApplication.getInstance().getCaseList().size()) {
                        currentIndex = -1;
                        noMoreLayout.setVisibility(View.VISIBLE);
                    } else if (currentIndex == MyApplication.getInstance().getCaseList().size() + 1) {
                        noMoreLayout.setVisibility(View.GONE);
                        currentIndex = 0;
                        refreshCase();
                    } else if (currentIndex == 0) {
                        noMoreLayout.setVisibility(View.GONE);
                        refreshCase();
                    } else {
                        noMoreLayout.setVisibility(View.GONE);
                        animateOutCaseInfo();
                    }
                    break;
            }
        }
    }

    @Override
    public void showLeaseInfo(PayCaseLeaseInfo payCaseLeaseInfo) {
        // An overdue lease (if_overdue 1) opens the purchase dialog with the current mark and the
        // price; any other value enters the clinic directly.
        if (payCaseLeaseInfo.getIf_overdue() == 1) {
            showScoreDialog(payCaseLeaseInfo.getCurrent_mark(), payCaseLeaseInfo.getPrice());
        } else {
            enterVirtualClinic();
        }
    }

    @Override
    public void showCaseClip(CaseInfoFromCaseClip caseInfoFromCaseClip) {
        // Replies that arrive while a sentinel index is current are dropped; otherwise the entry
        // is replaced in the shared list and the whole list is cached under "caseList" as JSON.
        if (currentIndex >= 0 && currentIndex < MyApplication.getInstance().getCaseList().size()) {
            MyApplication.getInstance().getCaseList().set(currentIndex, caseInfoFromCaseClip);
            ACache.get(this).put("caseList", JsonUtils.writeEntity2Json(MyApplication.getInstance().getCaseList()));
            refreshCase();
        }
    }

    @Override
    public void showCaseBought() {
        CommUtils.showToast(this, R.string.buy_success);
        enterVirtualClinic();
    }

    private void showScoreDialog(int lastScore, int payScore) {
        // The dialog and its buy listener are created once and reused; the texts, title and color
        // are set again on every show.
        if (scoreDialog == null) {
            scoreDialog = new PreBuyDialog(this);
            scoreDialog.setBuyNowListener(new CasePreviewConfirmListener(this));
        }
        scoreDialog.setLastScore(getString(R.string.last_score, lastScore));
        scoreDialog.setPayScore(getString(R.string.pay_score, payScore));
        scoreDialog.setTitle(getString(R.string.expire_hint));
        scoreDialog.setTextColor(R.color.red);
        scoreDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // The message is mapped through ResponseCode.getMsg before it is shown as a toast.
        CommUtils.showToast(this, ResponseCode.getMsg(message));
    }
}
