/*
 * Shows the topics of one plate in two tabs and lets the user follow or unfollow it. The plate id
 * comes in through start, and the plate name and follow state arrive later from the tab fragments
 * through onError, which also records the state seen on entry. Follow requests go to
 * ResultPresenter, whose callbacks resetPrompt and hidePrompt set the new state. On leaving, the
 * activity stores in MyApplication whether the state differs from the entry state, and
 * DiscussionModuleManageActivity checks that in onResume to decide on a reload.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.DiscussionTopicListFragment;
import com.tordeza.adapter.TitledFragmentPagerAdapter;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.presenter.ResultPresenter;
import com.tordeza.view2.PromptView;

import java.util.ArrayList;
import java.util.List;

public class DiscussionPlateTopicListActivity extends BaseActivity implements View.OnClickListener, DiscussionTopicListFragment.ErrorListener, PromptView {
    private TextView titleView;
    private TextView focusButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ResultPresenter focusPresenter;
    //是否关注
    private int focusState;
    /**
     * The state when the plate was loaded; hasFocusChanged compares against it.
     */
    private int initialFocusState;
    private String plateId;
    /**
     * Null until onError sets it, so the publish buttons pass null if tapped earlier.
     */
    private String plateName;

    public static void start(Context context, String plateId) {
        Intent intent = new Intent(context, DiscussionPlateTopicListActivity.class);
        intent.putExtra("plateId", plateId);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_discussion_part_topic_list);
    }

    @Override
    protected void initView() {
        focusButton = (TextView) findViewById(R.id.tv_focus);
        titleView = (TextView) findViewById(R.id.tv_title);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        findViewById(R.id.action_theme).setOnClickListener(this);
        findViewById(R.id.action_case).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        focusButton.setOnClickListener(this);
        //初始化tab颜色
        tabLayout.setTabTextColors(ContextCompat.getColor(
                getApplicationContext(), R.color.gray4), ContextCompat.getColor(getApplicationContext(), R.color.blue));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.blue));
    }

    @Override
    protected void initData() {
        plateId = getIntent().getStringExtra("plateId");
        // Without a plate id there is nothing to load, so the activity shows an error and closes.
        if (TextUtils.isEmpty(plateId)) {
            CommUtils.showToast(getApplicationContext(), R.string.error_common);
            finish();
            return;
        }
        //初始化tab
        List<Fragment> fragments = new ArrayList<>();
        // Both tabs get the same plate. The second argument is 0 for the tab titled all and 1 for
        // the tab titled essence, paired by list order.
        fragments.add(DiscussionTopicListFragment.newInstance(plateId, 0));
        fragments.add(DiscussionTopicListFragment.newInstance(plateId, 1));
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.essence));
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        focusPresenter = new ResultPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // The same flag write as in onBackPressed, so both ways out report the change.
                MyApplication.getInstance().setPlateFocusChanged(hasFocusChanged());
                finish();
                break;
            case R.id.tv_focus:
                // State 1 calls cancelFocus, any other value calls focusPlate. The new state is
                // applied only when resetPrompt or hidePrompt is called, not here.
                if (focusState == 1) {
                    focusPresenter.cancelFocus(plateId);
                } else {
                    focusPresenter.focusPlate(plateId);
                }
                showLoading();
                break;
            case R.id.action_theme:
                // The theme action passes 2 and the case action passes 1 as the last argument;
                // otherwise the calls are identical.
                PublishDiscussionTopicActivity.launch(this, "", null, null, plateName, plateId, 2);
                break;
            case R.id.action_case:
                PublishDiscussionTopicActivity.launch(this, "", null, null, plateName, plateId, 1);
                break;
            default:
                break;
        }
    }

    private void updateFocusButton() {
        if (focusState == 1) {
            focusButton.setText(R.string.cancel_focus);
        } else {
            focusButton.setText(R.string.attention);
        }
    }

    @Override
    public void resetPrompt() {
        hideLoading();
        focusState = 1;
        updateFocusButton();
    }

    @Override
    public void showPrompt(String message) {
        hideLoading();
        CommUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void hidePrompt() {
        hideLoading();
        focusState = 0;
        updateFocusButton();
    }

    @Override
    public void showPromptError(String msg) {
        hideLoading();
        CommUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    public void onError(int state, String name) {
        // Called by the fragments with the plate's state and name. It also resets
        // initialFocusState, so a later call makes the current state the new baseline.
        plateName = name;
        titleView.setText(name);
        focusState = state;
        initialFocusState = state;
        updateFocusButton();
    }

    /**
     * Example: entering unfollowed (0), following gives 1 and returns true. Following then
     * unfollowing returns to 0 and gives false, so the managing screen does not reload.
     */
    private boolean hasFocusChanged() {
        return focusState != initialFocusState;
    }

    @Override
    public void onBackPressed() {
        MyApplication.getInstance().setPlateFocusChanged(hasFocusChanged());
        super.onBackPressed();
    }
}
