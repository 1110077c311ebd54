/*
 * Runs the self-test home screen: the user's current title, progress toward the next title, the
 * symptom or department tags, and a countdown for a timed consultation. Each onResume asks
 * SelfCaseInfoHandler for fresh data, which comes back through showUserTest. The first time data
 * arrives, playEntranceAnimation plays a chained reveal and clears firstLoad. Later arrivals only
 * animate the progress bar, and only when the grade count has changed. clinicMode decides where
 * the rank button and the case-study entry send the user.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.model.response.UserTestInfoModel;
import com.tordeza.presenter.SelfCaseInfoHandler;
import com.tordeza.tools.AppHelper;
import com.tordeza.view2.UserTestView;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 自主测试主界面
 * <p/>
 * 显示科室信息，和一些其他提示信息
 */
public class SelfTestActivity extends BaseActivity implements View.OnClickListener, UserTestView {
    /**
     * The first two fields are close and history buttons; the rest are views found in initView.
     */
    private ImageButton closeButton, historyButton;
    //图片
    ImageView titleImage;
    //进度条
    ProgressBar progressBar;
    //科室
    LinearLayout departmentLayout,department1Layout, department2Layout;
    TextView departmentView;
    //病例库
    LinearLayout studyCaseLayout;
    RelativeLayout cardLayout, titleLayout;
    TextView nextTitleView, nextInfoView, studyCaseView, testInfoView;

    /**
     * Holds the latest server snapshot; it is null until the first showUserTest, and gradeChanged
     * relies on that.
     */
    UserTestInfoModel userTestInfo;

    /**
     * Parsed from the comma-separated symptom string and passed to ChooseDepartmentActivity when
     * choosing a department.
     */
    ArrayList<String> symptomList;
    private SelfCaseInfoHandler presenter;

    private CountDownTimer countDownTimer;

    /**
     * Cleared by playEntranceAnimation; it decides between the full entrance animation and a
     * progress-only update, and whether showSymptoms may reveal the second row.
     */
    private boolean firstLoad = true;
    // 接诊入口模式
    int clinicMode = 1;

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_self_test);

    }

    @Override
    protected void initView() {

        departmentLayout = (LinearLayout) findViewById(R.id.ll_department);
        department1Layout = (LinearLayout) findViewById(R.id.ll_department1);
        department2Layout = (LinearLayout) findViewById(R.id.ll_department2);
        studyCaseLayout = (LinearLayout) findViewById(R.id.ll_study_case);
        cardLayout = (RelativeLayout) findViewById(R.id.rl_card);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);

        departmentView = (TextView) findViewById(R.id.tv_department);
        nextTitleView = (TextView) findViewById(R.id.tv_next_title);
        nextInfoView = (TextView) findViewById(R.id.tv_next_info);
        studyCaseView = (TextView) findViewById(R.id.tv_study_case);
        testInfoView = (TextView) findViewById(R.id.tv_test_info);

        closeButton = (ImageButton) findViewById(R.id.ib_close);
        historyButton = (ImageButton) findViewById(R.id.ib_history);
        titleImage = (ImageView) findViewById(R.id.iv_title);

        progressBar = (ProgressBar) findViewById(R.id.pb_progressbar);

        departmentView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        studyCaseLayout.setOnClickListener(this);
        titleImage.setOnClickListener(this);
        findViewById(R.id.ib_rank).setOnClickListener(this);
    }

    @Override
    protected void initData() {

        presenter = new SelfCaseInfoHandler(this, this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_title:
                ActivityUtils.openActivity(this, CaseSelfTestAchieveActivity.class);
                break;
            case R.id.ib_history:
                ActivityUtils.openActivity(this, SelfCaseTestHistoryActivity.class);
                break;
            case R.id.ib_rank:
                //如果正在模拟接诊则回到模拟接诊
                boolean toClinic = clinicMode == 2 || clinicMode == 1;
                Intent intent = new Intent(this, WaitingRoomRankActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing rank screen in the task,
                // closing the screens above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("toClinic", toClinic);
                startActivity(intent);
                break;
            case R.id.tv_department://选择科室
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("diseaseName", symptomList);
                ActivityUtils.openActivity(this, ChooseDepartmentActivity.class, bundle);
                break;
            case R.id.ll_study_case:
                //如果是完成接诊后再次参加
                if (clinicMode == 2) {
                    // Needs userTestInfo, which is set only after the first showUserTest.
                    RouterUtils.goToSelfTestVirtualClinic(this, userTestInfo.getPatient_id());
                } else if (clinicMode == 1) {//点击进入的不继续
                    RouterUtils.goToSelfTestVirtualClinic(this);
                } else {
                    CommUtils.showToast(this, R.string.click_test_tag);
                }
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Reloads on every resume, so returning from another screen brings back a fresh title,
        // progress and countdown.
        presenter.loadSelfCaseInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showUserTest(UserTestInfoModel data) {
        //有计算,动画,只有升级第一次才要,后面就不需要
        boolean gradeChanged = userTestInfo != null && userTestInfo.getGrade_cnt() != data.getGrade_cnt();

        userTestInfo = data;

        AppHelper.setLevelImage(userTestInfo.getCurrent_title_id(), titleImage);

        nextTitleView.setText(getString(R.string.next_title, userTestInfo.getNext_title_name()));
        // For example, a grade total of 10 with 7 done leaves 3 cases before the next title.
        int remainCount = userTestInfo.getGrade_total_cnt() - userTestInfo.getGrade_cnt();
        nextInfoView.setText(getString(R.string.get_next_title, remainCount, CommUtils.getCaseScore(userTestInfo.getGrade())));

        if (TextUtils.isEmpty(userTestInfo.getSymptom_list())) {
            symptomList = new ArrayList<>();
        } else {
            // Wrapped in a new ArrayList so the list can be resized and can be put in a Bundle as
            // an ArrayList.
            symptomList = new ArrayList<>(Arrays.asList(userTestInfo.getSymptom_list().split(",")));
        }

        showSymptoms();

        //更新标志位假设没有接诊
        MyApplication.getInstance().setInTreatment(false);
        cancelCountDown();

        //设置是否有倒计时
        if (userTestInfo.getCount_down() != 0) {
            //修改是否限时接诊 false没有,true有
            MyApplication.getInstance().setInTreatment(true);
            // Any timer from an earlier load is stopped before a new one starts, so only one timer
            // ticks at a time.
            cancelCountDown();
            startCountDown(userTestInfo.getCount_down());
        }

        if (firstLoad) {
            playEntranceAnimation();
        } else {
            if (gradeChanged) {
                // Integer percentage: 3 of 8 gives 300 / 8 = 37, so the bar animates from 0 to 37.
                int percentage = userTestInfo.getGrade_cnt() * 100 / userTestInfo.getGrade_total_cnt();
                ViewAnimator.animate(progressBar)
                        .duration(500)
                        .custom(new SelfTestProgressUpdater(this), 0, percentage)
                        .start();
            }
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String message) {
        CommUtils.showToast(getApplicationContext(), R.string.error_network);
    }


    private void showSymptoms() {
        // Runs on every reload, so old tags are removed before new ones are added.
        department1Layout.removeAllViews();
        department2Layout.removeAllViews();

        // With no symptoms, a single "all symptom" placeholder fills the first row and the second
        // row is hidden.
        if (symptomList.size() == 0) {
            department2Layout.setVisibility(View.GONE);

            TextView textView = new TextView(this);
            textView.setText(getString(R.string.all_symptom));
            textView.setTextColor(ContextCompat.getColor(this, R.color.gray4));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

            //考虑每列1/3宽
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            department1Layout.addView(textView);

        } else if (symptomList.size() > 3) {
            // While firstLoad is still true, the second row's visibility is left as it is, before
            // the entrance animation has run.
            if (!firstLoad) {
                department2Layout.setVisibility(View.VISIBLE);
            }
            //先添加到第一列
            for (int i = 0; i < 3; i++) {
                TextView textView = new TextView(this);
                textView.setText(symptomList.get(i));
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

                //考虑每列1/3宽
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                department1Layout.addView(textView);
            }

            //剩余的添加到第二列
            for (int i = 3; i < symptomList.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(symptomList.get(i));
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

                //考虑每列1/3宽
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                department2Layout.addView(textView);
            }

            //不足6个时补齐空位
            for (int i = symptomList.size(); i < 6; i++) {
                TextView textView = new TextView(this);
                textView.setText("");
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

                //考虑每列1/3宽
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                department2Layout.addView(textView);
            }

        } else {//3个以内放第一列
            // With 1 to 3 symptoms only the first row is used, at 16sp; weight 1 shares the row
            // evenly, so two tags get half each.
            department2Layout.setVisibility(View.GONE);

            for (String s : symptomList) {
                TextView textView = new TextView(this);
                textView.setText(s);
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray4));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                department1Layout.addView(textView);
            }

        }
    }

    /**
     * 病例库本轮的倒计时
     *
     * @param seconds 倒计时秒数
     */
    private void startCountDown(long seconds) {
        // Seconds become milliseconds as a long, so 90 gives 90000 ms, with a tick every 1000 ms.
        countDownTimer = new SelfTestCountDownTimer(this, seconds * 1000L, 1000)
                .start();
    }

    private void cancelCountDown() {
        // A null timer means no countdown was ever started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so it no longer ticks after the activity is gone.
        cancelCountDown();
    }

    /**
     * 进入页面的进场动画
     */
    private void playEntranceAnimation() {
        // Cleared before the chain starts, so a reload that arrives during the animation takes the
        // progress-only branch.
        firstLoad = false;

        // Same integer percentage as in showUserTest; the bar fills from 0 to this value during
        // the reveal.
        int percentage = userTestInfo.getGrade_cnt() * 100 / userTestInfo.getGrade_total_cnt();

        // Each thenAnimate starts when the step before it ends: the card drops 200 px, fades in
        // with the title bar, and slides back. Then the title image and progress bar appear, then
        // the next-title texts fade in while andAnimate fills the bar at the same time, then the
        // study-case text, the department area, and finally the test info. The onStop listeners
        // run between these steps.
        ViewAnimator.animate(cardLayout)
                .translationY(0, 200)
                .duration(300)
                .onStop(new SelfTestShowHintListener(this))
                .thenAnimate(cardLayout, titleLayout)
                .alpha(0.0f, 1.0f)
                .duration(500)
                .thenAnimate(cardLayout)
                .translationY(200, 0)
                .duration(500)
                .onStop(new SelfTestShowResultListener(this))
                .thenAnimate(titleImage, progressBar)
                .alpha(0.0f, 1.0f)
                .duration(500)
                .onStop(new SelfTestShowButtonsListener(this))
                .thenAnimate(nextTitleView, nextInfoView, studyCaseLayout)
                .alpha(0.0f, 1.0f)
                .duration(300)
                .onStop(new SelfTestShowProgressListener(this))
                .andAnimate(progressBar)
                .custom(new SelfTestProgressAnimationListener(this), 0, percentage)
                .thenAnimate(studyCaseView)
                .alpha(0.0f, 1.0f)
                .duration(300)
                .onStop(new SelfTestShowControlsListener(this))
                .thenAnimate(departmentLayout, departmentView,department1Layout, department2Layout)
                .alpha(0.0f, 1.0f)
                .duration(300)
                .onStop(new SelfTestShowContentListener(this))
                .thenAnimate(testInfoView)
                .alpha(0.0f, 1.0f)
                .duration(300)
                .start();

    }
}
