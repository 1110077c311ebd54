/*
 * Shows a patient's answers in a tabbed pager. start() packs the patient id, the title and the
 * existGuide flag into the Intent. initActivity reads the id and the flag back, initView finds the
 * title bar, tabs and pager, and initData styles the tabs before setupViewPager builds one
 * fragment per tab. Each step uses views or fields set by the one before, so they must run in that
 * order. An existGuide of 1 gives three tabs; any other value gives two, leaving out the health
 * guidance tab.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.DiagnosticLogFragment;
import com.tordeza.activity.fragment.HealthGuidanceAnswerFragment;
import com.tordeza.activity.fragment.ThinkingAnalysisFragment;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.exam.adapter.ExamPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 参照答案
 */
public class ThinkingAnalysisActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ExamPagerAdapter pagerAdapter;

    private ImageButton backButton;
    private TextView titleView;

    /**
     * Titles are picked by index, not by tab position: in the two-tab case the second tab takes
     * tabTitles[2], so index 1 is used only when existGuide is 1.
     */
    private static final String[] tabTitles = new String[]{"参考答案", "健康指导答案", "诊疗日志"};

    /**
     * 1 means a health guidance tab is shown; 0 is the default when the extra is missing.
     */
    private int existGuide;
    private String patientId;

    /**
     * The extra keys must match those read in initActivity and initData; existGuide goes in as an
     * int so that getIntExtra finds it.
     */
    public static void start(Context context, String patientId, String title, int existGuide) {
        Intent starter = new Intent(context, ThinkingAnalysisActivity.class);
        starter.putExtra("patient_id", patientId);
        starter.putExtra("title", title);
        starter.putExtra("existGuide", existGuide);
        context.startActivity(starter);
    }
    @Override
    protected void initActivity() {
        setStatusBarColor();
        setContentView(R.layout.activity_thinking_analysis);
        patientId = getIntent().getStringExtra("patient_id");
        existGuide = getIntent().getIntExtra("existGuide", 0);
    }

    @Override
    protected void initView() {
        ((RelativeLayout) findViewById(R.id.rl_title)).setBackgroundColor(Color.WHITE);
        titleView = findViewById(R.id.tv_title);
        titleView.setTextColor(Color.BLACK);

        backButton = findViewById(R.id.ib_back);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_viewpager);
        bindListeners();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The title is read straight from the Intent here rather than kept in a field.
        titleView.setText(getIntent().getStringExtra("title"));
        titleView.setTextColor(Color.BLACK);
        tabLayout.setTabTextColors(ContextCompat.getColor(getApplicationContext(), R.color.gray3), ContextCompat.getColor(getApplicationContext(), R.color.blue));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.blue));//设置下划线
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Either limit is at least the number of other pages (2 of 3, or 1 of 2), so every tab
        // fragment stays attached while switching instead of being torn down and rebuilt.
        if(1==existGuide){
            viewPager.setOffscreenPageLimit(3);
        }else{
            viewPager.setOffscreenPageLimit(2);
        }


        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> tabTitle = new ArrayList<>();
        // The answer fragment is always first, and every fragment gets the same patientId.
        fragments.add(ThinkingAnalysisFragment.newInstance(patientId));
        tabTitle.add(tabTitles[0]);
        if(1==existGuide){
            fragments.add(HealthGuidanceAnswerFragment.newInstance(patientId));
            tabTitle.add(tabTitles[1]);

            fragments.add(DiagnosticLogFragment.newInstance(patientId));
            tabTitle.add(tabTitles[2]);
        }else{
            fragments.add(DiagnosticLogFragment.newInstance(patientId));
            tabTitle.add(tabTitles[2]);
        }

        // fragments and tabTitle are filled in step, so page i and title i belong together and the
        // lists always have the same length.
        pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), fragments, tabTitle);
        viewPager.setAdapter(pagerAdapter);
        // TabLayout builds its tabs from the adapter just set, so the adapter must be attached
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
        }
    }
}
