/*
 * Shows the self-test achievement screen: the current title badge, the count still needed for the
 * next title, a grid of earned titles and an experience bar filled as a percentage. initData
 * starts the presenter load and shows a loading indicator, and the presenter answers through the
 * SelfTestView2 callbacks. showAchievement fills the views, showMessage and showFailure show
 * toasts, and hideProgress clears the loading indicator.
 */
package com.tordeza.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.adapter.AchieveAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.GridView4ScrollView;
import com.tordeza.model.response.SelfTestAchieveResModel;
import com.tordeza.presenter.SelfTestAchievePresenter;
import com.tordeza.tools.AppHelper;
import com.tordeza.view2.SelfTestView2;
import com.github.florent37.viewanimator.ViewAnimator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 自测成就界面
 */
public class CaseSelfTestAchieveActivity extends BaseActivity implements View.OnClickListener, SelfTestView2 {

    /**
     * When this is set and PatchProxy accepts a method's number, that method forwards its call
     * there and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView badgeView;
    private TextView newTitleView;
    /**
     * showAchievement sets its range to 0–100 and animates it to the passed percentage.
     */
    ProgressBar experienceBar;
    private AchieveAdapter achieveAdapter;

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2620)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2620);
            return;
        }
        setContentView(R.layout.activity_case_self_test_achieve);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2621)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2621);
            return;
        }
        GridView4ScrollView gridView = (GridView4ScrollView) findViewById(R.id.gv_achieve);
        badgeView = (ImageView) findViewById(R.id.iv_my_badge);
        newTitleView = (TextView) findViewById(R.id.tv_get_new_title);
        experienceBar = (ProgressBar) findViewById(R.id.pb_experience);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new CaseSelfTestAchieveBackListener(this));
        gridView.setFocusable(false);
        // The adapter starts empty; showAchievement hands it the history list later.
        achieveAdapter = new AchieveAdapter(this);
        gridView.setAdapter(achieveAdapter);
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2622)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2622);
            return;
        }
        // The presenter is only a local, so later calls back rely on it holding this view;
        // hideProgress clears the loading indicator started below.
        SelfTestAchievePresenter achievePresenter = new SelfTestAchievePresenter(this,this);
        achievePresenter.loadAchievement();
        showLoading();
    }

    @Override
    public void showAchievement(SelfTestAchieveResModel.DataBean achievementModel) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{achievementModel}, this, changeQuickRedirect, false, 2623)) {
            PatchProxy.accessDispatchVoid(new Object[]{achievementModel}, this, changeQuickRedirect, false, 2623);
            return;
        }
        // Reads the current title id for the badge, the next title's name, the totals and the
        // score needed, plus the earned-title history for the grid.
        int titleId = achievementModel.getCurrent_title_id();
        String titleName = achievementModel.getNext_title_name();
        int nextTotal = achievementModel.getGrade_total_cnt();
        int passedCount = achievementModel.getGrade_cnt();
        int need = achievementModel.getGrade();
        List<SelfTestAchieveResModel.DataBean.HistoryTitleListBean> titleIds = achievementModel.getHistory_title_list();
        AppHelper.setLevelImage(titleId,badgeView);
        experienceBar.setMax(100);
        // Remaining count is total minus passed, e.g. 10 - 4 = 6; the needed score is formatted by
        // CommUtils.getCaseScore.
        newTitleView.setText(getString(R.string.get_next_title_need, titleName, (nextTotal - passedCount), CommUtils.getCaseScore(need)));
        achieveAdapter.setList(titleIds);
        // The progress is computed as passedCount*100/nextTotal in integer math, multiplying first
        // so 4 of 10 gives 40 instead of 0. nextTotal must not be 0. The bar animates from 0 over
        // 1000 ms.
        ViewAnimator.animate(experienceBar).custom(new CaseSelfTestProgressListener(this),0,passedCount*100/nextTotal).duration(1000).start();
    }

    @Override
    public void showMessage(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2624)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 2624);
            return;
        }
        CommUtils.showToast(CaseSelfTestAchieveActivity.this, ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2625)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2625);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 2626)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 2626);
            return;
        }
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2627)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2627);
            return;
        }
        // Only the ib_back id closes the screen; any other view id is ignored.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

}
