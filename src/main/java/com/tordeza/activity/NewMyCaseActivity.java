/*
 * Shows a "my cases" screen with three tabs, each backed by its own fragment in a ViewPager, and a
 * header with two totals. The screen opens on the middle tab. The totals come from
 * UserCountRequester: once when the data is set up, and again on resume whenever MyApplication's
 * refresh flag is set. The requester reports back through the UserCountView callbacks. These fill
 * both header counters on success and reset them to "0" on error or failure. A navigation popup
 * menu is built the first time the menu button is pressed and is then shown or hidden on each
 * press.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.MyCaseCollectionFragment;
import com.tordeza.activity.fragment.MyCaseHadStudyFragment;
import com.tordeza.activity.fragment.MyCaseStudyingFragment;
import com.tordeza.application.MyApplication;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.view2.UserCountView;
import com.tordeza.exam.adapter.ExamPagerAdapter;
import com.tordeza.exam.view.ForbidClipViewPager;
import com.tordeza.model.response.GetUserCountResModel;
import com.tordeza.presenter.UserCountRequester;
import com.tordeza.view.NavigationPopMenu;

import java.util.ArrayList;
import java.util.List;

public class NewMyCaseActivity extends BaseActivity implements View.OnClickListener, UserCountView {
    private ImageView menuButton;
    private NavigationPopMenu menuPopup;
    private TabLayout tabLayout;
    private ForbidClipViewPager viewPager;
    /**
     * The titles are indexed in the same order as the fragments added in setupViewPager, so index
     * 0 labels the first page.
     */
    private static final String[] tabTitles = new String[]{"已学习", "学习中", "我的收藏"};
    private TextView studyTotalText;
    private TextView myCaseTotalText;
    private UserCountRequester myCasePresenter;

    @Override
    protected void initActivity() {
        setStatusBarColor();
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_new_my_case);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_case);
        findViewById(R.id.ib_back).setOnClickListener(this);
        menuButton = findViewById(R.id.iv_menu);
        menuButton.setImageResource(R.mipmap.ic_nav);
        menuButton.setOnClickListener(this);

        myCaseTotalText = findViewById(R.id.tv_my_case_total);
        studyTotalText = findViewById(R.id.tv_study_total);

        findViewById(R.id.tv_go_to_case_lib).setOnClickListener(this);
        tabLayout = findViewById(R.id.id_stickynavlayout_tab);
        viewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void initData() {
        int tabTextColor = ContextCompat.getColor(getApplicationContext(), R.color.gray3);
        int tabTextHightLightColor = ContextCompat.getColor(getApplicationContext(), R.color.blue);
        tabLayout.setTabTextColors(tabTextColor, tabTextHightLightColor);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.blue));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With three pages, a limit of 3 keeps every fragment alive instead of recreating it when
        // the user swipes away.
        viewPager.setOffscreenPageLimit(3);

        setupViewPager();

        myCasePresenter = new UserCountRequester(this, this);
        myCasePresenter.fetchUserCount();
        showLoading();
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();

        MyCaseHadStudyFragment myCaseHadStudyFragment = new MyCaseHadStudyFragment();
        fragmentList.add(myCaseHadStudyFragment);
        titleList.add(tabTitles[0]);

        MyCaseStudyingFragment myCaseStudyingFragment = new MyCaseStudyingFragment();
        fragmentList.add(myCaseStudyingFragment);
        titleList.add(tabTitles[1]);

        MyCaseCollectionFragment myCaseCollectionFragment = new MyCaseCollectionFragment();
        fragmentList.add(myCaseCollectionFragment);
        titleList.add(tabTitles[2]);
        // fragmentList and titleList are parallel lists, so the tab at each position takes its
        // title from the same index.
        ExamPagerAdapter adapter = new ExamPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 selects the second tab (the studying fragment), with a smooth scroll.
        viewPager.setCurrentItem(1, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so each time it is set causes only one reload and
        // one loading indicator.
        if (MyApplication.getInstance().isNeedRefreshCase()) {
            MyApplication.getInstance().setNeedRefreshCase(false);
            myCasePresenter.fetchUserCount();
            showLoading();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_go_to_case_lib:
                // The target activity is started with the "switch" extra set to true, and this
                // screen then closes.
                Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                intent.putExtra("switch", true);
                startActivity(intent);
                finish();
                break;

            case R.id.iv_menu:
                toggleMenuPopup();
                break;
            default:
                break;
        }
    }

    private void initMenuPopup() {
        String menuTitles[] = {"首页", "病例库"};
        menuPopup = new NavigationPopMenu(this, menuTitles);
        menuPopup.setNavigateListener(new CloseClickListener(this));
    }

    private void toggleMenuPopup() {
        // The popup is created on first use only; later presses reuse the same instance and toggle
        // its visibility.
        if (menuPopup == null) {
            initMenuPopup();
        }
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        } else {
            // The popup is anchored directly below the menu button with no offset.
            menuPopup.showAsDropDown(menuButton, 0, 0);
        }
    }

    @Override
    public void showUserCount(GetUserCountResModel data) {
        // case_total goes to the my-case counter and study_count to the study counter.
        GetUserCountResModel.DataModel countModel = data.getData();
        int caseJournalTotal = countModel.getCase_total();
        int studyTotal = countModel.getStudy_count();
        myCaseTotalText.setText(String.valueOf(caseJournalTotal));
        studyTotalText.setText(String.valueOf(studyTotal));
    }

    @Override
    public void showUserCountError(String msg) {
        // Both counters fall back to "0", so the header never keeps stale totals after a failed
        // request.
        myCaseTotalText.setText("0");
        studyTotalText.setText("0");
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showFailure(int code, String msg) {
        myCaseTotalText.setText("0");
        studyTotalText.setText("0");
        CommUtils.showToast(this, ResponseCode.getMsg(msg));
    }
}
