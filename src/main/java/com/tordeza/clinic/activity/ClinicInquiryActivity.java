/*
 * Runs the inquiry screen for one patient, whose details arrive as the intent extra "entry".
 * initData starts two loads through a shared PatientFlowPresenter2, one for the menu and one for
 * the info flow entry, and the interface callbacks then fill the tabs and list (showAll), scroll
 * to a position (selectPosition) or show text (showFlowEntry). Tapping a menu item starts a
 * PatientFlowLoader and sets the answering flag. showFlowItem stores the answer and posts a
 * delayed message, and InquiryHandler then calls onDisposeDone to show the answer, raise the count
 * and mark the item done. scrollTarget, pendingScroll and layoutManager are shared between
 * scrollToItem and ScrollSyncListener, and finish reports the counts back to ClinicMainActivity.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.adapter.InquiryMenuDelegate;
import com.tordeza.clinic.loader.PatientFlowPresenter2;
import com.tordeza.clinic.loader2.InfoFlowLoader3;
import com.tordeza.clinic.loader2.MenuLoader2;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.manager.ClinicIconUtils;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.entry.DisposeCountEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view.InquiryLoadingView;
import com.tordeza.clinic.view2.RecordCallback;
import com.github.florent37.viewanimator.ViewAnimator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 问诊activity
 */
public class ClinicInquiryActivity extends ClinicBaseDisposeActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, RecordCallback, InquiryMenuDelegate.OnMenuItemClickListener {

    private ImageView peopleImage;
    private LinearLayout menuLayout; //菜单视图的父容器
    private TextView dialogueContent;//用来显示一问一答的对话
    private ScrollView dialoguePopup; //用来显示对话视图的父容器

    private InquiryLoadingView loadingView; //对话区域等待答案正在加载的loading

    /**
     * Adapter position that scrollToItem last aimed at; ScrollSyncListener reads it to finish
     * aligning that item once scrolling stops.
     */
    private int scrollTarget = 0;
    /**
     * True only after scrollToItem had to scroll down to an item below the visible range, meaning
     * a second alignment pass is still owed.
     */
    private boolean pendingScroll = false;
    /**
     * Set on a menu click and cleared by onDisposeDone or showNetworkError. While it is true,
     * further menu clicks are ignored.
     */
    private boolean answering = false; //标记是否正在等待问诊结果

    /**
     * Shared by every load on this screen; created in initData, and again in onTabSelected if it
     * is still null.
     */
    private PatientFlowPresenter2 inquiryLoader;
    private InquiryHandler inquiryHandler;
    /**
     * Cached by scrollToItem and read by ScrollSyncListener; pendingScroll is only set inside
     * scrollToItem, so this is assigned before the listener uses it.
     */
    private BaseWrapContentLinearLayoutManager layoutManager;
    private InquiryMenuDelegate menuPresenter;
    /**
     * Holds the answer from showFlowItem until the delayed handler message reaches onDisposeDone.
     */
    private String recordAnswer;
    private long timeCost;
    RecyclerView recyclerView;
    TabLayout tabLayout;
    ArrayList<me.drakeet.multitype.Item> menuItems;
    ArrayList<String> tabNames;
    /**
     * Set in onMenuItemClick and marked done in onDisposeDone, which therefore relies on a click
     * having happened first.
     */
    private DBClinicMenuItemEntry currentMenuItem; //当前点击的问诊项
    private me.drakeet.multitype.MultiTypeAdapter menuAdapter;
    private ScrollSyncListener scrollSyncListener;

    /**
     * Registered next to ScrollSyncListener in initData and removed with it in onDestroy.
     */
    private RecyclerView.OnScrollListener scrollListener = new InquiryScrollSync(this);

    /**
     * The patient entry goes under the "entry" key that initData reads back, and the screen is
     * started for a result so the caller receives requestCode.
     */
    public static void start(Activity activity, PatientInfoEntry patientInfoEntry, int requestCode) {
        Intent intent = new Intent(activity, ClinicInquiryActivity.class);
        intent.putExtra("entry", patientInfoEntry);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.clinic_dispose_in, R.anim.clinic_dispose_out);
    }

    @Override
    protected void initActivity() {
        // Pushed here and removed in onDestroy, so the stack holds this screen for exactly its
        // lifetime.
        ActivityStack.getInstance().push(this);
        super.initActivity();
        setContentView(R.layout.activity_clinic_inquiry);
    }

    @Override
    protected void initView() {
        super.initView();
        titleIcon.setImageResource(R.drawable.ic_clinic_inquiry_middle);
        peopleImage = (ImageView) findViewById(R.id.iv_people);
        menuLayout = (LinearLayout) findViewById(R.id.rl_menu);
        dialoguePopup = (ScrollView) findViewById(R.id.rl_dialogue_pop);
        // Stays hidden until showFlowEntry, a menu click or onDisposeDone makes it visible.
        dialoguePopup.setVisibility(View.INVISIBLE);
        dialogueContent = (TextView) findViewById(R.id.tv_dialogue_content);
        // Lets the answer text scroll inside its own view when it is longer than the view.
        dialogueContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler);

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.light_blue_virtual_clinic), ContextCompat.getColor(this, R.color.blue));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        executeLayout.setVisibility(View.GONE);

        //问诊等待效果初始化
        loadingView = (InquiryLoadingView) findViewById(R.id.loading);
    }

    @Override
    protected void initData() {
        // getParcelableExtra returns null when the extra is absent, and the next line would then
        // throw; indexes 0 and 4 of the dispose names give the title and button text.
        entry = (PatientInfoEntry) getIntent().getParcelableExtra("entry");
        titleText.setText(entry.getDisposeName()[0]);
        changeDiagnoseButton.setText(entry.getDisposeName()[4]);
        setStage(entry.getCurrentStatusId());
        inquiryLoader = new PatientFlowPresenter2(this, getSupportLoaderManager());

        //启动载入菜单
        MenuLoader2 loader2 = new MenuLoader2(this, entry.getPatientId(), entry.getCurrentStatusId());
        // Both loads start here, the menu first and the info flow entry after the animation is set
        // up.
        inquiryLoader.loadFlowDetail(loader2);

        menuLayout.setVisibility(View.VISIBLE);
        // Slides the menu up to its resting place over 900 ms, starting one window height plus its
        // own height below it; before layout getHeight is 0, so the offset is then just the window
        // height.
        ViewAnimator.animate(menuLayout).translationY(CommUtils.getWindowHeight(this) + menuLayout.getHeight(), 0).duration(900).start();
        //启动主要信息载入流程
        InfoFlowLoader3 infoFlowLoader = new InfoFlowLoader3(this, entry.getPatientId(), entry.getCurrentStatusId());
        inquiryLoader.loadFlowEntry(infoFlowLoader);

        // scrollToItem casts getLayoutManager() to BaseWrapContentLinearLayoutManager, so this
        // must stay that type.
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        tabLayout.addOnTabSelectedListener(this);
        scrollSyncListener = new ScrollSyncListener();
        recyclerView.addOnScrollListener(scrollSyncListener);
        recyclerView.addOnScrollListener(scrollListener);
        inquiryHandler = new InquiryHandler(this);
        //头像要根据用户信息显示出来
        peopleImage.setImageResource(ClinicIconUtils.getPatientAvatar(entry.getPatientAge(), entry.getPatientGender(), entry.getPregnant_day(), entry.getHealthScore()));
    }

    @Override
    protected int getActivityType() {
        return 1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 50 returning RESULT_OK closes this screen too, after checkIndex is set to 2
        // so that finish passes that value on.
        if (requestCode == 50 && resultCode == RESULT_OK) {
            checkIndex = 2;
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit that goes through finish reports the current selectCount and maxCount plus
        // checkIndex before the activity closes.
        ClinicMainActivity.setJumpResult(this, new DisposeCountEntry(selectCount, maxCount), checkIndex);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped below, so onDisposeDone cannot run on views after
        // destruction; removeCallbacksAndMessages(null) clears every message, whatever its what
        // value.
        loadingView.stopAnimation();
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeOnScrollListener(scrollSyncListener);
        tabLayout.removeOnTabSelectedListener(this);
        if (menuPresenter != null) {
            menuPresenter.clearListener();
        }
        inquiryHandler.removeCallbacksAndMessages(null);
        ActivityStack.getInstance().remove(this);
    }

    /**
     * 初始化问诊列表内容
     *
     * @param menuItems    列表实体
     * @param tabStrings   tab名称
     * @param menuEntryArr 已问诊的菜单项
     */
    @Override
    public void showAll(final ArrayList<me.drakeet.multitype.Item> menuItems, final ArrayList<String> tabStrings, ArrayList<DBClinicMenuItemEntry> menuEntryArr) {
        // The adapter wraps the same list instance, so onDisposeDone's notifyDataSetChanged shows
        // changes made to these items.
        this.menuItems = menuItems;
        this.tabNames = tabStrings;
        menuAdapter = new me.drakeet.multitype.MultiTypeAdapter(this.menuItems);
        //保存已问诊问题数
        selectCount = menuEntryArr.size();
        // TabLayout selects the first tab added to an empty layout, so this loop reaches
        // onTabSelected with index 0.
        for (String tabString : tabStrings) {
            tabLayout.addTab(tabLayout.newTab().setText(tabString));
        }
        menuPresenter = new InquiryMenuDelegate(this, this);
        menuAdapter.register(InquiryMenuDelegate.InquiryMenuItem.class, menuPresenter);
        menuAdapter.register(DisposeTitleAdapter.DisposeTitleItem.class, new DisposeTitleAdapter());
        recyclerView.setAdapter(menuAdapter);
    }

    @Override
    public void selectPosition(int index) {
        // -1 means there is no position to scroll to.
        if (-1 != index) {
            scrollToItem(index, (BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager());
        }
    }


    /**
     * 载入问诊结果，并显示一问一答的对话
     *
     * @param itemModel 接口返回的数据
     */
    @Override
    public void showFlowItem(PatientFlowInfoItemModel itemModel) {
        // The answer is only stored here; the what value 1 is ignored by InquiryHandler, which
        // always calls onDisposeDone, so the answer shows about 300 ms after it arrives.
        recordAnswer = itemModel.getRecord_answer();
        timeCost = itemModel.getTime_cost();
        inquiryHandler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public void showNetworkError() {
        // Clearing answering lets the next click through; selectCount is left unchanged because no
        // answer was shown.
        answering = false;
        loadingView.stopAnimation();
        CommUtils.showToast(getApplication(), R.string.clinic_error_network);
    }

    @Override
    public void updateRange(int maxCount, int selectCount) {
        // Overwrites both counts with the loaded values and redraws the title count.
        this.maxCount = maxCount;
        this.selectCount = selectCount;
        titleCountText.setText(buildCountTitle(entry.getDisposeName()[0]));
    }

    @Override
    public void showFlowEntry(DBClinicInfoFlowEntry entry) {
        // The parameter named entry hides the patient field of the same name inside this method.
        dialoguePopup.setVisibility(View.VISIBLE);
        dialogueContent.setText(entry.getRecord_answer());
    }

    /**
     * 如果当前页面不可见则移动到可见后执行定位
     */
    private void scrollToItem(int pos, BaseWrapContentLinearLayoutManager layoutManager) {
        // Example: with items 3 to 8 visible, pos 5 uses child 5 - 3 = 2 and scrolls by its top so
        // the item lands at the top; pos 3 or less scrolls up until it shows at the top; pos 12
        // scrolls until it just appears at the bottom, and pendingScroll hands the final alignment
        // to ScrollSyncListener.
        this.layoutManager = layoutManager;
        scrollTarget = pos;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (pos <= firstItem) {
            recyclerView.smoothScrollToPosition(pos);
        } else if (pos <= lastItem) {
            View child = recyclerView.getChildAt(pos - firstItem);
            int top = child.getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(pos);
            pendingScroll = true;
        }
    }

    @Override
    public void onMenuItemClick(DBClinicMenuItemEntry clinicMenuItemEntry) {
        //点击事件抖动屏蔽
        if (answering) {
            return;
        }
        //判断点击的问诊是否已经到达最大可问诊数
        if (selectCount >= maxCount) {
            String[] nameArray = entry.getDisposeName();
            showTitleTip(getString(R.string.warning_dispose_count_beyond_max, nameArray[0], nameArray[4], nameArray[1]));
        } else {
            //显示answer内容占位区域
            if (dialoguePopup.getVisibility() != View.VISIBLE) {
                dialoguePopup.setVisibility(View.VISIBLE);
            }
            // Set before the load starts and cleared only by onDisposeDone or showNetworkError.
            answering = true;
            dialogueContent.setText("");
            loadingView.startAnimation();
            currentMenuItem = clinicMenuItemEntry;
            // The loader takes an array of ids, so the single id is wrapped.
            ArrayList<String> disposeIds = new ArrayList<>();
            disposeIds.add(clinicMenuItemEntry.getDisposeId());
            PatientFlowLoader loader = new PatientFlowLoader(this, entry.getPatientId(),
                    entry.getCurrentStatusId(), clinicMenuItemEntry.getDisposeType(),
                    disposeIds.toArray(new String[disposeIds.size()]));
            inquiryLoader.loadFlowList(loader);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        if (inquiryLoader == null) {
            inquiryLoader = new PatientFlowPresenter2(this, getSupportLoaderManager());
        }
        // The selected tab's index goes straight to the presenter.
        inquiryLoader.deleteByIndex(index);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Holds the activity weakly so a pending delayed message does not keep it reachable; if the
     * activity has been collected, the message is dropped.
     */
    static class InquiryHandler extends Handler {
        private WeakReference<ClinicInquiryActivity> activityRef;

        InquiryHandler(ClinicInquiryActivity activity) {
            this.activityRef = new WeakReference<ClinicInquiryActivity>(activity);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);
            ClinicInquiryActivity activity = activityRef.get();
            if (activity != null) {
                activity.onDisposeDone();
            }
        }
    }

    /**
     * Example: with selectCount 2 the count becomes 3 and the title is rebuilt from it, the answer
     * fades in over 200 ms, and the clicked item gets done type 1 before the whole list is
     * redrawn.
     */
    private void onDisposeDone() {
        answering = false;
        loadingView.stopAnimation();
        selectCount++;
        dialoguePopup.setVisibility(View.VISIBLE);
        dialogueContent.setText(recordAnswer);
        ViewAnimator.animate(dialogueContent).alpha(0, 1).duration(200).start();
        titleCountText.setText(buildCountTitle(entry.getDisposeName()[0]));
        currentMenuItem.setDoneType(1);
        menuAdapter.notifyDataSetChanged();
        showPopAnimation();
    }

    /**
     * Second pass for targets that were below the visible range: once scrolling goes idle, the
     * target's child offset is recomputed, for example target 12 with first visible 7 gives child
     * 5, whose top is scrolled to 0.
     */
    class ScrollSyncListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                int n = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                // Skips the alignment when the target is still off screen after the first scroll.
                if (n >= 0 && n < ClinicInquiryActivity.this.recyclerView.getChildCount()) {
                    int top = ClinicInquiryActivity.this.recyclerView.getChildAt(n).getTop();
                    ClinicInquiryActivity.this.recyclerView.smoothScrollBy(0, top);
                }
            }
        }
    }

    @Override
    public void commitPaper() {
        // The flag is saved before the stack is closed, so it is stored before any stacked screen
        // finishes.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
