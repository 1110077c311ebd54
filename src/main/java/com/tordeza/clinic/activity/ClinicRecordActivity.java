/*
 * Record panel with three tabs (patient info, record and help), built from a PatientInfoEntry
 * passed in the intent; it slides down from above the screen and slides back up to close. open
 * starts it with window transitions turned off, and finish turns them off again, so the only
 * motion is the ViewAnimator slide. initData builds the tabs, selects the first one and posts a
 * message that RecordHandler turns into showWithAnimation 100 ms later. Closing by the close
 * button or by back runs hideWithAnimation. The activity registers with ActivityStack so
 * commitPaper can close it with the rest.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordeza.base.adapter.BaseFragmentWithTitlePagerAdapter;
import com.tordeza.base.base.BaseActivity;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ImageUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.R;
import com.tordeza.clinic.fragment.ClinicHelpFragment;
import com.tordeza.clinic.fragment.ClinicPatientInfoFragment;
import com.tordeza.clinic.fragment.ClinicRecordFragment;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.github.florent37.viewanimator.ViewAnimator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ClinicRecordActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Moved by both animations; showWithAnimation makes it visible just before sliding it in.
     */
    private RelativeLayout rootLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Filled by setupTabs in tab order and handed to the pager adapter.
     */
    List<BaseFragment> fragments;

    private PatientInfoEntry patientInfo;
    /**
     * Package-visible flag; while it is true, onBackPressed does nothing.
     */
    boolean isAnimating = false;

    private RecordHandler handler;

    public static void open(Activity activity, PatientInfoEntry patientInfo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, patientInfo}, null, changeQuickRedirect, true, 326)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, patientInfo}, null, changeQuickRedirect, true, 326);
            return;
        }
        Intent intent = new Intent(activity, ClinicRecordActivity.class);
        // The entry travels as a Parcelable extra and is read back with getParcelableExtra in
        // initData.
        intent.putExtra("entry", patientInfo);
        activity.startActivity(intent);
        // Zero resources disable the default window animation; the panel supplies its own slide
        // once shown.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 327)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 327);
            return;
        }
        // Paired with the remove in onDestroy.
        ActivityStack.getInstance().push(this);
        setContentView(R.layout.activity_clinic_record);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 328)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 328);
            return;
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rl_main);
        ImageView middleChain = (ImageView) findViewById(R.id.iv_middle_chain);
        Bitmap chainBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_top_middle_chain);
        // The chain bitmap is handed to ImageUtils.createRepeater with the window width, producing
        // a strip that spans the screen.
        middleChain.setImageBitmap(ImageUtils.createRepeater(CommUtils.getWindowWidth(this), chainBitmap));
        findViewById(R.id.ib_close).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 329)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 329);
            return;
        }
        // Must not be null, because setupTabs reads the diag type from it right away.
        patientInfo = getIntent().getParcelableExtra("entry");
        setupTabs();
        selectTab(0);

        handler = new RecordHandler(this);
        // Message 1 reaches RecordHandler after 100 ms, which calls showWithAnimation, so the
        // slide starts after initData has returned rather than inside it.
        handler.sendEmptyMessageDelayed(1, 100);
    }

    private void showWithAnimation() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 330)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 330);
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);
        // Slides from one window height above its resting place down to 0 over 600 ms; on a window
        // 1920 pixels tall, it starts at -1920.
        ViewAnimator.animate(rootLayout).translationY(-CommUtils.getWindowHeight(this), 0).duration(600)
                .start();
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 331)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 331);
            return;
        }
        if (v.getId() == R.id.ib_close)
            hideWithAnimation();
    }

    public void hideWithAnimation() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 332)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 332);
            return;
        }
        // The reverse of showWithAnimation, moving from 0 up to minus the window height over 600
        // ms; RecordStartListener and RecordFinishListener are built with this activity and
        // attached to the slide's start and stop.
        ViewAnimator.animate(rootLayout).translationY(0, -CommUtils.getWindowHeight(this)).duration(600)
                .onStart(new RecordStartListener(this))
                .onStop(new RecordFinishListener(this))
                .start();
    }

    @Override
    public void finish() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 333)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 333);
            return;
        }
        super.finish();
        // Applied after super.finish so the closing screen gets no window animation, matching
        // open.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 334)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 334);
            return;
        }
        // Back is ignored while an animation is flagged as running, so a second hide is not
        // started over the first.
        if (isAnimating)
            return;
        hideWithAnimation();
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 335)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 335);
            return;
        }
        super.onDestroy();
        // Removes the pending show message in case the activity is destroyed within the first 100
        // ms.
        handler.removeCallbacksAndMessages(null);
        ActivityStack.getInstance().remove(this);
    }

    private void setupTabs() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 336)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 336);
            return;
        }

        // Unselected tab text is gray1 and the selected tab is blue.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray1), ContextCompat.getColor(this, R.color.blue));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        fragments = new ArrayList<>();

        ArrayList<String> titles = new ArrayList<>();
        int[] titleArray = new int[]{
                R.string.clinic_record_tab_patient_info,
                R.string.clinic_record_tab_record,
                R.string.clinic_record_tab_help
        };

        // Fragments and titles are added in matching order, so index 0 is patient info, 1 the
        // record and 2 help; the help tab takes only the diag type from the entry.
        ClinicPatientInfoFragment patientInfoFragment = ClinicPatientInfoFragment.newInstance(patientInfo);
        fragments.add(patientInfoFragment);
        titles.add(getResources().getString(titleArray[0]));

        ClinicRecordFragment drugFragment = ClinicRecordFragment.newInstance(patientInfo);
        fragments.add(drugFragment);
        titles.add(getResources().getString(titleArray[1]));

        ClinicHelpFragment helpFragment = ClinicHelpFragment.newInstance(patientInfo.getDiag_type());
        fragments.add(helpFragment);
        titles.add(getResources().getString(titleArray[2]));

        BaseFragmentWithTitlePagerAdapter adapter = new BaseFragmentWithTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so the pager must already
        // have its adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new RecordTabListener(this));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray1), ContextCompat.getColor(this, R.color.blue));
    }

    private void selectTab(int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 337)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 337);
            return;
        }
        // Negative indexes return early; for an index equal to the tab count, getTabAt returns
        // null and the null check below skips it.
        if (index < 0 || index > tabLayout.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void commitPaper() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 338)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 338);
            return;
        }
        // Stores true under preventCheatDischarge in shared preferences, then closes every
        // activity held by ActivityStack, including this one.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * The weak reference keeps a queued message from holding the activity; any message, whatever
     * its what value, triggers the slide-in.
     */
    static class RecordHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<ClinicRecordActivity> activityRef;

        public RecordHandler(ClinicRecordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 325)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 325);
                return;
            }
            super.handleMessage(msg);
            ClinicRecordActivity activity = activityRef.get();
            if (activity != null) {
                // Skipped when the activity has already been collected.
                activity.showWithAnimation();
            }
        }
    }
}
