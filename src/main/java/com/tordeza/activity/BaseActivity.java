/*
 * Base for the app's screens. onCreate installs a vertical LinearLayout as the content view, and
 * subclasses fill it through setHeaderLayout/setHeaderView and addContentLayout/addContentView, so
 * those helpers only work after super.onCreate. It also sets up a left-edge swipe-back gesture and
 * pairs MobclickAgent calls with onResume and onPause. It applies slide animations to
 * startActivity, finish and back presses, and owns one lazily created loading dialog. On destroy
 * it calls cancelAll on requestHelper when a subclass has set one.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tordeza.R;
import com.tordeza.tools.ApiRequest;
import com.tordeza.tools.CommonUtils;
import com.tordeza.base.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Activity基类
 */
public class BaseActivity extends SwipeBackActivity{
    private LinearLayout contentLayout;//页面布局
    private View titleBar;

    private LoadingDialog loadingDialog;//正在加载dialog

    /**
     * When false, startActivity passes 0 as the exit animation and finish skips its override;
     * onBackPressed ignores this flag.
     */
    protected boolean animateTransition = true;//页面切换动画

    private long lastClickTime;//记录上次点击时间
    /**
     * Left null here; subclasses assign it, and onDestroy only calls cancelAll when it is set.
     */
    protected ApiRequest requestHelper;//接口请求

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right_close, R.anim.right_to_left_open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Half the screen width counts as the swipe edge, e.g. on a 1080 px wide screen a drag
        // starting within 540 px of the left edge can start the swipe-back.
        getSwipeBackLayout().setEdgeSize(CommonUtils.getScreenWidth(getApplicationContext()) / 2);
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        createContentLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestHelper != null) {
            requestHelper.cancelAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void createContentLayout() {
        contentLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(params);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(contentLayout);
    }

    protected void addContentLayout(int layoutResId) {
        // Inflated without a parent, so the layout's own root params are dropped and
        // addContentView applies MATCH_PARENT to both sides.
        View view = LayoutInflater.from(this).inflate(layoutResId, null);
        addContentView(view);
    }

    protected void addContentView(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(view, params);
    }

    /**
     * 设置header
     */
    protected void setHeaderLayout(int layoutResId) {
        View headerView = LayoutInflater.from(this).inflate(layoutResId, null);
        setHeaderView(headerView);
    }

    protected void setHeaderView(View headerView) {
        titleBar = headerView;
        // Index 0 puts the header above any content already added, so subclasses may call this
        // before or after addContentLayout.
        contentLayout.addView(headerView, 0);
    }

    protected View getTitleBar() {
        return titleBar;
    }

    public void showLoading() {
        // Created once and reused: hideLoading keeps the instance for the next show, while
        // cancelLoading cancels it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    public void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (animateTransition) {
            overridePendingTransition(R.anim.left_to_right_close, R.anim.right_to_left_open);
        } else {
            overridePendingTransition(R.anim.left_to_right_close, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (animateTransition) {
            overridePendingTransition(R.anim.left_to_right_close, R.anim.right_to_left_open);
        }
    }

    /**
     * 防重复快速点击，这里设定的间隔是0.5秒
     */
    protected boolean checkClickInterval() {
        // The timestamp is refreshed even on a rejected click, so steady tapping stays blocked:
        // clicks at 0, 300 and 700 ms return true, false, false, because 700 - 300 = 400 is under
        // 500.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
    }
}
