/*
 * Shows a two-tab screen: one tab holds a medicine guide list fragment and the other a download
 * fragment. A view pager holds the pages, and the tab layout is bound to it. The title bar has
 * back and search buttons. initView styles the tabs before setupViewPager runs, because
 * setupViewPager binds the tabs to the pager and then posts a runnable to the tab layout. initData
 * asks for a tordeza/pdf directory under the root file path.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.fragment.MedicineGuideListDownLoadFragment;
import com.tordeza.activity.fragment.MedicineGuideListFragment;
import com.tordeza.adapter.TitledFragmentPagerAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MedicineGuideListActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    TabLayout tabLayout;

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MedicineGuideListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        setContentView(R.layout.activity_medicine_guide_list);
        setSwipeBackEnable(false);
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.medicine_text_blue));
        tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.gray3),
                ContextCompat.getColor(this, R.color.medicine_text_blue)
        );
        // setupViewPager uses both tabLayout and viewPager, so both must be looked up before it is
        // called.
        viewPager = findViewById(R.id.viewpager);
        setupViewPager();
        findViewById(R.id.ib_search).setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
    }

    private void setupViewPager() {
        // The titles from the tab_medicine array are handed to the adapter together with the
        // fragments, in the same order: the list fragment first, then the download fragment.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.tab_medicine));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MedicineGuideListFragment());
        fragments.add(new MedicineGuideListDownLoadFragment());
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter that is already set, so it must come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, true);
        // There are only two pages, so a limit of 2 keeps both fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // adjustTabLayout posts its work to the tab layout's queue, so the work runs later on the
        // UI thread and not inside initView.
        adjustTabLayout();
    }

    @Override
    protected void initData() {
        // Runs on every initData, so the tordeza/pdf folder is requested each time the screen
        // starts.
        FileUtils.createDirectory(FileUtils.getRootFilePath() + "tordeza/pdf");
    }

    private void adjustTabLayout() {
        tabLayout.post(new MedicineGuideListRunnable(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_search:
                MedicineAboutSearchActivity.start(this, 3);
                break;
        }
    }

}
