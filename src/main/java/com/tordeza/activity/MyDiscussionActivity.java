/*
 * Builds a screen of three fixed tabs, each backed by a fragment in a ViewPager. It then asks
 * DiscussionStatusRequester for a status list, and showSelection rebuilds every tab's custom view
 * from that list. initView creates tabLayout and pagerAdapter, which showSelection and the tab
 * callbacks rely on later. Tab selection recolors the title and hides the new-message marker
 * inside the custom view; until showSelection has installed those views the callbacks do nothing.
 * Loading is shown while the request runs and hidden through hideProgress, and error codes become
 * toasts via ResponseCode.getMsg.
 */
package com.tordeza.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.MyAttentionFragment;
import com.tordeza.activity.fragment.MyJoinFragment;
import com.tordeza.activity.fragment.MyThemeFragment;
import com.tordeza.adapter.TabPagerAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.view2.SelectionView;
import com.tordeza.presenter.DiscussionStatusRequester;

import java.util.ArrayList;
import java.util.List;

public class MyDiscussionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, SelectionView {
    /**
     * TabLayout
     */
    private TabLayout               tabLayout;
    /**
     * ViewPager
     */
    private ViewPager               viewPager;
    /**
     * 适配器
     */
    private TabPagerAdapter         pagerAdapter;
    /**
     * TabTitle
     */
    private static final String[]   tabTitles      = {"我的主题", "我参与的", "我关注的"};
    /**
     * TabBackgrounds
     */
    private final static int[]      tabBackgrounds = {R.drawable.bg_radius_red, R.drawable.bg_radius_red, R.drawable.bg_radius_red};

    @Override
    protected void initActivity() {
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_my_discussion);
    }

    @Override
    protected void initView() {

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_discussion);

        findViewById(R.id.ib_back).setOnClickListener(new MyDiscussionClickListener(this));

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_viewpager);

        // Fixed mode lays all three tabs across the bar at once instead of letting the bar scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);//固定模式

        // With three pages a limit of 3 keeps every fragment attached, so switching tabs does not
        // rebuild their views.
        viewPager.setOffscreenPageLimit(3);

        // Three parallel lists: entry i of each describes page i, so the order of the blocks below
        // sets the tab order and the index that showSelection passes to createTabView.
        List<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<Integer> backgrounds = new ArrayList<>();

        Fragment myThemeFragment = new MyThemeFragment();
        fragments.add(myThemeFragment);
        titles.add(tabTitles[0]);
        backgrounds.add(tabBackgrounds[0]);

        Fragment myJoinFragment = new MyJoinFragment();
        fragments.add(myJoinFragment);
        titles.add(tabTitles[1]);
        backgrounds.add(tabBackgrounds[1]);

        Fragment myAttentionFragment = new MyAttentionFragment();
        fragments.add(myAttentionFragment);
        titles.add(tabTitles[2]);
        backgrounds.add(tabBackgrounds[2]);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragments, titles, backgrounds);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page and already switches pages on
        // selection; the custom views come later from showSelection.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initData() {
        // The activity is both the context and the SelectionView that receives showSelection,
        // showSelectionError, hideProgress or showFailure.
        DiscussionStatusRequester requester = new DiscussionStatusRequester(this, this);
        requester.fetchDiscussionStatus();
        showLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the tab bar's listener list once the screen is destroyed.
        tabLayout.removeOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // getCustomView is null until showSelection has run, so a selection made before the status
        // arrives changes neither the color nor the marker.
        if (view != null) {
            ((TextView) (view.findViewById(R.id.tv_page_title))).setTextColor(ContextCompat.getColor(this, R.color.tab_title_select_color));
            // Opening a tab hides its new-message marker.
            view.findViewById(R.id.v_new_message_discussion).setVisibility(View.GONE);
            viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            ((TextView) (view.findViewById(R.id.tv_page_title))).setTextColor(ContextCompat.getColor(this, R.color.gray3));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void showSelection(ArrayList<Integer> list) {
        // list is read by tab index, so it needs at least getTabCount() entries. With three tabs
        // and list [0, 2, 1], tab 1 is rebuilt by createTabView(1, 2). Positions for which
        // getTabAt returns null are skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = pagerAdapter.createTabView(i, list.get(i));
                tab.setCustomView(view);
            }

        }

    }

    @Override
    public void showSelectionError(String result) {
        CommUtils.showToast(this, ResponseCode.getMsg(result));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int requestCode, String code) {
        CommUtils.showToast(this, ResponseCode.getMsg(code));
    }
}
