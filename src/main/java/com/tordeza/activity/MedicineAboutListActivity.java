/*
 * Shows either disease-knowledge or medication-guide articles, chosen by the typeId extra, as one
 * tab and pager page per category returned by MedicineListListener. start puts typeId into the
 * intent and initActivity reads it back. initView sets the title and tab styling, initData sends
 * the matching request, and showMedicineAbout builds one MedicineAboutListFragment per named
 * category and binds the tabs to the pager. Errors reported through either error callback are
 * turned into a message by ResponseCode.getMsg and shown as a toast. Methods defer to a loaded
 * Robust patch when it supports them.
 */
package com.tordeza.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.activity.fragment.MedicineAboutListFragment;
import com.tordeza.adapter.TitledFragmentPagerAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.MedicineAboutListResModel;
import com.tordeza.presenter.MedicineListListener;
import com.tordeza.view2.MedicineAboutView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 疾病科普、用药指导列表
 */
public class MedicineAboutListActivity extends BaseActivity implements View.OnClickListener, MedicineAboutView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int typeId; // typeId 1疾病科普， 2用药指导
    private ViewPager viewPager;
    TabLayout tabLayout;

    /**
     * Static, so the patch check passes null as the instance and true as the static flag.
     */
    public static void start(Context context, int typeId) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{context, new Integer(typeId)}, null, changeQuickRedirect, true, 3658)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(typeId)}, null, changeQuickRedirect, true, 3658);
            return;
        }
        Intent intent = new Intent(context, MedicineAboutListActivity.class);
        // The "typeId" key must match the one read in initActivity.
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3659)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3659);
            return;
        }
        setContentView(R.layout.activity_medicine_about_list);

        setSwipeBackEnable(false);

        // -1 is returned when the extra is missing, and it matches neither type.
        typeId = getIntent().getIntExtra("typeId", -1);

    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3660)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3660);
            return;
        }
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        String title = "";
        // For any typeId other than 1 or 2, the title stays empty.
        if (1 == typeId) {
            title = getString(R.string.medicine_disease_knowledge);
        } else if (2 == typeId) {
            title = getString(R.string.medicine_assistant);
        }
        titleText.setText(title);
        tabLayout = (TabLayout) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupTabLayout();
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ib_search).setOnClickListener(this);

    }

    private void setupTabLayout() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3661)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3661);
            return;
        }
        // MODE_FIXED spreads the tabs across the full width with no scrolling. Tab text is gray3
        // when unselected and blue when selected, matching the blue indicator.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray3), ContextCompat.getColor(this, R.color.blue));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3662)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3662);
            return;
        }
        // This activity serves as both the context and the MedicineAboutView for the listener.
        MedicineListListener presenter = new MedicineListListener(this, this);
        showLoading();
        // No request is sent when typeId is neither 1 nor 2.
        if (1 == typeId) {
            presenter.requestCaseDepartments();
        } else if (2 == typeId) {
            presenter.requestCaseDrugs();
        }
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3663)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 3663);
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_search:
                // The search page receives the same typeId.
                MedicineAboutSearchActivity.start(this, typeId);
                break;
        }
    }

    @Override
    public void showMedicineAbout(List<MedicineAboutListResModel.DataBean> data) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 3664)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 3664);
            return;
        }
        // An empty list or a null first entry leaves the pager without an adapter.
        if (data == null || data.size() == 0 || data.get(0) == null) {
            return;
        }
        List fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Entries with an empty name are skipped, so titles and fragments grow together and stay
        // paired by index. Names ["Heart ", "", "Skin"] give two tabs, titled "Heart" and "Skin".
        // Each fragment gets this page's typeId and its entry's own type.
        for (MedicineAboutListResModel.DataBean bean : data) {
            if (!TextUtils.isEmpty(bean.getName())) {
                titles.add(bean.getName().trim());
                fragments.add(MedicineAboutListFragment.newInstance(typeId, bean.getType()));
            }
        }
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);

        // Bound after the adapter is set, so the tabs are created from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, true);
        // The limit uses the unfiltered count, so it is at least the number of pages and each page
        // stays alive once created. For example, 3 entries with one unnamed give a limit of 3 for
        // 2 pages.
        viewPager.setOffscreenPageLimit(data.size());

        // The remaining tab work is deferred with post, so it runs on the UI thread after the
        // current work finishes.
        setupTabsDelayed();

        hideLoading();
    }

    private void setupTabsDelayed() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3665)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3665);
            return;
        }
        // The runnable receives this activity, and post puts it on the tab layout's message queue.
        tabLayout.post(new MedicineAboutListRunnable(this));
    }

    @Override
    public void showMedicineError(String code) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 3666)) {
            PatchProxy.accessDispatchVoid(new Object[]{code}, this, changeQuickRedirect, false, 3666);
            return;
        }
        hideLoading();
        // Maps the code to a readable message before showing the toast.
        String msg = ResponseCode.getMsg(code);
        CommUtils.showToast(this, msg);
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3667)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3667);
            return;
        }
        hideLoading();
    }

    @Override
    public void showFailure(int requestId, String errorCode) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{new Integer(requestId), errorCode}, this, changeQuickRedirect, false, 3668)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestId), errorCode}, this, changeQuickRedirect, false, 3668);
            return;
        }
        // Uses the same mapping as showMedicineError; here loading is hidden after the toast,
        // there before it.
        String msg = ResponseCode.getMsg(errorCode);
        CommUtils.showToast(this, msg);
        hideLoading();
    }

}
