/*
 * Shows a patient's treatment items grouped under scrollable tabs, lets the user check items, and
 * submits the checked ids to load a patient flow before opening a result screen. start launches it
 * with a PatientInfoEntry parcelable; initData reads that entry, wires the adapter, tab listener
 * and presenter, then reloadMenu asks the presenter to load the menu. Results come back through
 * the FlowAndItemsCallback methods: showTitles builds the tabs once, showItems fills the list,
 * updateRange sets the count limits, showFlowItems resets the selection and opens
 * ClinicTreatResultActivity, and selectPosition scrolls the list. chosenItems, pageIndex,
 * selectCount and maxCount are shared between the submit path and these callbacks. Finishing
 * reports the counts and the jump flag through ClinicMainActivity.setJumpResultFlag.
 */
package com.tordeza.clinic.activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.AccessoryCheckAdapter2;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.loader.ClinicMenuPresenter;
import com.tordeza.clinic.loader2.MenuItemsLoader;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.DisposeCountEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view2.FlowAndItemsCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClinicTreatActivity extends ClinicBaseDisposeActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, FlowAndItemsCallback {

    /**
     * When non-null, each guarded method first asks PatchProxy whether a replacement exists for
     * its own integer index, such as 381 in start. If so, it dispatches the call there and skips
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    TextView operationTypeText;

    TextView chosenCountText;

    TabLayout tabLayout;

    RecyclerView recyclerView;

    private Button changeDiagnoseButton2;
    private BaseWrapContentLinearLayoutManager layoutManager;
    /**
     * Written by scrollToPosition and read by ScrollStateListener once a scroll to an item below
     * the visible range has stopped.
     */
    private int targetPosition = 0;
    /**
     * Set only when the target lies below the last visible item; cleared by ScrollStateListener on
     * the first idle state.
     */
    private boolean scrollPending = false;

    /**
     * Passed to setJumpResultFlag in finish; set by the change-diagnose button or by an is_jump
     * result from the result screen, and never cleared here.
     */
    private boolean shouldJump;
    ArrayList<me.drakeet.multitype.Item> tabItems;

    AccessoryCheckAdapter2 itemBinder;
    ArrayList<java.lang.String> tabNames;
    private ClinicMenuPresenter presenter;
    private BaseMultiTypeAdapter adapter;
    /**
     * Makes showTitles add tabs only on its first call, so reloading the menu does not duplicate
     * tabs.
     */
    private boolean tabsPending = true;
    /**
     * Maps a dispose id to its parent id; its size gates submitExecute, and it is cleared after a
     * flow loads successfully.
     */
    HashMap<java.lang.String, Integer> chosenItems = new HashMap<>();
    /**
     * Registered in initData, separately from scrollStateListener, which selectPosition adds.
     */
    private RecyclerView.OnScrollListener scrollListener = new ClinicTreatScrollListener(this);
    private final ScrollStateListener scrollStateListener = new ScrollStateListener();

    public static void start(Activity context, PatientInfoEntry entry, int requestCode) {
        // Static method, so the receiver passed to PatchProxy is null and the static flag is true.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context, entry, new Integer(requestCode)}, null, patchRedirect, true, 381)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, entry, new Integer(requestCode)}, null, patchRedirect, true, 381);
            return;
        }

        // The entry travels as a parcelable extra under "entry", which initData reads back with
        // the same key.
        Intent intent = new Intent(context, ClinicTreatActivity.class);
        intent.putExtra("entry", entry);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(ClinicResourceIds.AnimRes.clinic_dispose_in, ClinicResourceIds.AnimRes.clinic_dispose_out);
    }

    @Override
    protected void initActivity() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 382)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 382);
            return;
        }

        // Pushed here and removed in onDestroy, so commitPaper's finishAll can close this screen
        // with the rest of the stack.
        ActivityStack.getInstance().push(this);
        super.initActivity();
        setContentView(ClinicResourceIds.LayoutRes.activity_clinic_treat);
    }

    @Override
    protected int getActivityType() {
        return 4;
    }

    @Override
    protected void initView() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 383)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 383);
            return;
        }

        super.initView();

        titleIcon.setImageResource(ClinicResourceIds.DrawableRes.ic_clinic_treat_middle);
        operationTypeText = findViewById(ClinicResourceIds.IdRes.tv_operation_type);
        operationTypeText.setText(ClinicResourceIds.StringRes.star_execute);
        chosenCountText = findViewById(ClinicResourceIds.IdRes.tv_had_choose_counts);

        tabLayout = findViewById(ClinicResourceIds.IdRes.tabLayout);
        recyclerView = findViewById(ClinicResourceIds.IdRes.rv_recycler);
        changeDiagnoseButton2 = findViewById(ClinicResourceIds.IdRes.btn_change_diagnose);

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, ClinicResourceIds.ResColor.blue));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, ClinicResourceIds.ResColor.gray1), ContextCompat.getColor(this, ClinicResourceIds.ResColor.blue));
        // Scrollable mode lets any number of titles from showTitles fit without squeezing.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 384)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 384);
            return;
        }

        // The entry must be present: a missing extra would fail on the next line when
        // getDisposeName is called.
        entry = getIntent().getParcelableExtra("entry");
        // Index 3 of getDisposeName serves as the title; submitExecute also reads index 4, so the
        // array needs at least five elements.
        titleText.setText(entry.getDisposeName()[3]);

        setStage(entry.getCurrentStatusId());
        changeDiagnoseButton2.setCompoundDrawablesWithIntrinsicBounds(0, ClinicResourceIds.DrawableRes.ic_next, 0, 0);
        // Compares the current status with the total. For example, status 2 of 3 shows next_status
        // and status 3 of 3 shows last_status.
        if (entry.getCurrentStatusId() != entry.getTotalStatusCount()) {
            changeDiagnoseButton2.setText(getString(ClinicResourceIds.StringRes.next_status));
        } else {
            changeDiagnoseButton2.setText(getString(ClinicResourceIds.StringRes.last_status));
        }
        // Must exist before reloadMenu at the end of this method, which calls presenter.loadMenu.
        presenter = new ClinicMenuPresenter(this, getSupportLoaderManager());

        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        itemBinder = new AccessoryCheckAdapter2(this, new ClinicTreatItemListener(this));
        // Two item types share one list: checkable accessory items and section titles.
        adapter.register(AccessoryCheckAdapter2.AccessoryItem.class, itemBinder);
        adapter.register(DisposeTitleAdapter.DisposeTitleItem.class, new DisposeTitleAdapter());

        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(this);
        recyclerView.addOnScrollListener(scrollListener);

        reloadMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 385)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 385);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one showFlowItems passes to ClinicTreatResultActivity.start. Any
        // RESULT_OK closes this screen, and is_jump only ever turns shouldJump on.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean is_jump = data.getBooleanExtra("is_jump", false);
                if (is_jump) {
                    shouldJump = true;
                }
            }
            finish();
        }
    }

    @Override
    public void finish() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 386)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 386);
            return;
        }

        // Runs before super.finish on every exit path, including the one from onActivityResult, so
        // the caller always gets the latest selectCount and maxCount.
        ClinicMainActivity.setJumpResultFlag(this, new DisposeCountEntry(selectCount, maxCount), shouldJump);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 387)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 387);
            return;
        }

        super.onClick(v);
        int id = v.getId();
        // rl_execute submits the checked items; the change-diagnose button sets the jump flag and
        // closes.
        if (id == ClinicResourceIds.IdRes.rl_execute) {
            submitExecute();
        } else if (id == ClinicResourceIds.IdRes.btn_change_diagnose) {
            shouldJump = true;
            finish();
        }
    }

    @Override
    public void reloadMenu() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 388)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 388);
            return;
        }

        // The menu is keyed by patient id and current status id.
        MenuItemsLoader menuLoader = new MenuItemsLoader(this, entry.getPatientId(), entry.getCurrentStatusId());
        presenter.loadMenu(menuLoader);
    }

    private void submitExecute() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 389)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 389);
            return;
        }

        java.lang.String[] disposeName = entry.getDisposeName();
        // This check applies only while pageIndex is 0. For example, with maxCount 5, selectCount
        // 5 and pageIndex 0, a tip is shown and nothing is sent.
        if (pageIndex == 0 && maxCount == selectCount) {
            showTitleTip(getString(ClinicResourceIds.StringRes.warning_treat_count_beyond_max, disposeName[3], disposeName[4]));
            return;
        }
        // Nothing checked: a tip is shown and no request is made.
        if (chosenItems.size() == 0) {
            showTitleTip(getString(ClinicResourceIds.StringRes.warning_dispose_execute_empty, disposeName[3]));
            return;
        }
        ArrayList<ItemCount> sort = new ArrayList<>();

        for (Map.Entry<java.lang.String, Integer> entry : chosenItems.entrySet()) {
            java.lang.String disposeId = entry.getKey();
            Integer parentId = entry.getValue();
            // Entries whose parent id is null are left out of the request.
            if (parentId != null) {
                sort.add(new ItemCount(disposeId, parentId));
            }
        }

        // Ascending by parent id. Entries with equal parent ids keep HashMap iteration order, which
        // is unspecified.
        Collections.sort(sort, new CountComparator());

        // Only the dispose ids are sent; parent ids served only for ordering.
        ArrayList<java.lang.String> chosenIds = new ArrayList<>();
        for (ItemCount item : sort) {
            chosenIds.add(item.disposeId);
        }

        // Matched by hideProgress in showFlowItems and in showNetworkError.
        showProgress();
        // Passes the same 4 that getActivityType returns, plus the chosen ids in sorted order.
        PatientFlowLoader flowLoader = new PatientFlowLoader(this, entry.getPatientId(), entry.getCurrentStatusId(), 4, chosenIds.toArray(new java.lang.String[chosenIds.size()]));
        presenter.loadFlow(flowLoader);
    }

    @Override
    public void showItems(ArrayList<me.drakeet.multitype.Item> list) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 390)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, patchRedirect, false, 390);
            return;
        }

        // The list is kept in tabItems as well as handed to the adapter.
        tabItems = list;
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateRange(int _maxCount, int _selectCount) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(_maxCount), new Integer(_selectCount)}, this, patchRedirect, false, 391)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(_maxCount), new Integer(_selectCount)}, this, patchRedirect, false, 391);
            return;
        }

        maxCount = _maxCount;
        selectCount = _selectCount;
        // pageSize is how many items may still be taken. For example, maxCount 5 and selectCount 2
        // give 3.
        pageSize = maxCount - selectCount;
        titleCountText.setText(buildCountTitle(entry.getDisposeName()[3]));
        // When the limit is reached, the item binder stops accepting checks and the operation
        // label is disabled. Nothing in this class turns them back on.
        if (maxCount == selectCount) {
            itemBinder.setSelectable(false);
            operationTypeText.setEnabled(false);
        }
    }

    @Override
    public void showFlowItems(List<PatientFlowInfoItemModel> list) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, 392)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, patchRedirect, false, 392);
            return;
        }

        hideProgress();
        // A null list only hides the progress; the selection and counts stay as they were, so the
        // user can submit again.
        if (list != null) {
            // Folds the pending page count into the total. For example, selectCount 2 with
            // pageIndex 1 becomes 3, and pageIndex returns to 0.
            selectCount += pageIndex;
            pageIndex = 0;
            chosenCountText.setText("");
            chosenCountText.setVisibility(View.INVISIBLE);
            chosenItems.clear();
            adapter.notifyDataSetChanged();
            // Request code 1 routes the result back to onActivityResult. showPopTip is then
            // cleared, so only the first launch receives it as true.
            ClinicTreatResultActivity.start(this, entry, maxCount, selectCount, list, 1, showPopTip);
            showPopTip = false;

        }
    }

    @Override
    public void showNetworkError() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 393)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 393);
            return;
        }

        hideProgress();
        CommUtils.showToast(getApplication(), ClinicResourceIds.StringRes.clinic_error_network);
    }

    @Override
    public void showTitles(ArrayList<java.lang.String> titles) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{titles}, this, patchRedirect, false, 394)) {
            PatchProxy.accessDispatchVoid(new Object[]{titles}, this, patchRedirect, false, 394);
            return;
        }

        // titles must not be null on this first call, since the loop iterates it.
        if (tabsPending) {
            tabNames = titles;
            for (java.lang.String title : titles) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
            tabsPending = false;
        }
    }

    @Override
    public void selectPosition(int position) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 395)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, patchRedirect, false, 395);
            return;
        }

        // -1 means there is no position to scroll to.
        if (-1 == position) return;
        BaseWrapContentLinearLayoutManager layoutManager = (BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager();
        // Removing before adding keeps exactly one registration of scrollStateListener, however
        // often tabs are selected.
        recyclerView.removeOnScrollListener(scrollStateListener);
        recyclerView.addOnScrollListener(scrollStateListener);
        scrollToPosition(position, layoutManager);
    }

    private void scrollToPosition(int position, BaseWrapContentLinearLayoutManager layoutManager) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), layoutManager}, this, patchRedirect, false, 396)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), layoutManager}, this, patchRedirect, false, 396);
            return;
        }

        // Stored for ScrollStateListener, which finishes the alignment later.
        this.layoutManager = layoutManager;
        this.targetPosition = position;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Three cases. With visible items 4 to 9: position 2 scrolls into view; position 6 takes
        // child index 2 and scrolls by its top so the item sits at the top; position 12 scrolls,
        // then waits for idle to align.
        if (position <= firstVisibleItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // Child indexes count from the first visible item, not from the adapter start.
            View view = recyclerView.getChildAt(position - firstVisibleItem);
            int top = view.getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // target is below the visible range; finish alignment once scrolling stops
            recyclerView.smoothScrollToPosition(position);
            scrollPending = true;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false, 397)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab}, this, patchRedirect, false, 397);
            return;
        }

        int position = tab.getPosition();
        // Creates the presenter if it is still null, so a tab click is always forwarded.
        if (presenter == null) {
            presenter = new ClinicMenuPresenter(this, getSupportLoaderManager());
        }
        presenter.onMenuItemClick(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Holds one chosen item for sorting by parent id.
     */
    static class ItemCount {
        /**
         * Copies one chosenItems entry so the entries can be sorted.
         */
        java.lang.String disposeId;
        int parentId;

        public ItemCount(java.lang.String disposeId, int parentId) {
            this.disposeId = disposeId;
            this.parentId = parentId;
        }

    }

    /**
     * Raw Comparator: anything other than ItemCount fails the casts in compare.
     */
    static class CountComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByParentId((ItemCount) o1, (ItemCount) o2);
        }

        /**
         * Explicit comparisons rather than subtraction, so extreme ids cannot overflow into the
         * wrong sign.
         */
        public int compareByParentId(ItemCount o1, ItemCount o2) {
            int parentId1 = o1.parentId;
            int parentId2 = o2.parentId;
            // For example, parent ids 3 and 7 give -1, so 3 sorts first.
            if (parentId1 > parentId2) {
                return 1;
            } else if (parentId1 == parentId2) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Declares the notifications for checking or unchecking one dispose id, and for reaching the
     * selection limit.
     */
    public interface ExecuteCallback {
        void onItemUnchecked(java.lang.String disposeId);

        void onItemChecked(java.lang.String disposeId, int parentId);

        void onLimitReached();
    }

    /**
     * Quadratic Bézier between the start and end points, bent toward controlPoint. For example, at
     * t 0.5 with start (0,0), control (100,-200) and end (200,0), the result is (100,-100).
     */
    public class BezierEvaluator implements TypeEvaluator {
        public static ChangeQuickRedirect patchRedirect;
        private Point controlPoint;

        public BezierEvaluator(Point point) {
            //贝塞尔曲线控制点
            controlPoint = point;
        }

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            // Both values must be Points: ValueAnimator.ofObject in animateToOperation supplies
            // them.
            return interpolate(t, (Point) startValue, (Point) endValue);
        }

        //计算speed时刻的坐标
        public Point interpolate(float speed, Point startValue, Point endValue) {
            // Instance method with a return value, so the patched result is returned instead of
            // the curve point.
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Float(speed), startValue, endValue}, this, patchRedirect, false, 379)) {
                return (Point) PatchProxy.accessDispatch(new Object[]{new Float(speed), startValue, endValue}, this, patchRedirect, false, 379);
            }

            // The int cast truncates toward zero, so the path moves in whole-pixel steps.
            int x = (int) ((1 - speed) * (1 - speed) * startValue.x + 2 * speed * (1 - speed) * controlPoint.x + speed * speed * endValue.x);
            int y = (int) ((1 - speed) * (1 - speed) * startValue.y + 2 * speed * (1 - speed) * controlPoint.y + speed * speed * endValue.y);
            return new Point(x, y);
        }
    }

    /*
     *计算结束坐标，添加动画
     */
    public void animateToOperation(int[] location) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{location}, this, patchRedirect, false, 398)) {
            PatchProxy.accessDispatchVoid(new Object[]{location}, this, patchRedirect, false, 398);
            return;
        }

        // A temporary dot drawn on the decor view, so it can travel across the whole window above
        // the layout.
        ImageView mImageView = new ImageView(this);
        mImageView.setImageResource(ClinicResourceIds.DrawableRes.ic_check_dot_select);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        ((ViewGroup) getWindow().getDecorView()).addView(mImageView);

        int[] btnLocation = new int[2];
        // Window coordinates, the same space as the incoming location, so both points share one
        // origin.
        operationTypeText.getLocationInWindow(btnLocation);

        //获取起始点与结束点坐标
        Point startPoint = new Point(location[0], location[1]);
        // Ends at the centre of the operation label.
        Point endPoint = new Point(btnLocation[0] + operationTypeText.getWidth() / 2, btnLocation[1] + operationTypeText.getHeight() / 2);
        // For example, start (100,800) and end (500,100) give control point (200,600): the
        // midpoint x moved left by 100 and the start y moved up by 200.
        int controllerX = (startPoint.x + endPoint.x) / 2 - 100;
        int controllerY = startPoint.y - 200;
        Point controllerPoint = new Point(controllerX, controllerY);

        //图片动画
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controllerPoint), startPoint, endPoint);
        valueAnimator.start();
        // Listeners are attached after start; both receive the image they act on.
        valueAnimator.addUpdateListener(new ClinicTreatImageMoveListener(this, mImageView));
        valueAnimator.addListener(new ClinicTreatImageRemoveListener(this, mImageView));
    }

    @Override
    protected void onDestroy() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 399)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 399);
            return;
        }

        super.onDestroy();
        // Removed after super.onDestroy, so finishAll no longer reaches a destroyed screen.
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void commitPaper() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 400)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 400);
            return;
        }

        // Saves the flag before closing every screen in ActivityStack.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Second step of scrolling to an item below the visible range: once the first scroll has
     * stopped and the item is laid out, it is moved to the top.
     */
    class ScrollStateListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(newState)}, this, patchRedirect, false, 380)) {
                PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(newState)}, this, patchRedirect, false, 380);
                return;
            }

            super.onScrollStateChanged(view, newState);
            // Acts only on the first idle state after a pending scroll; other scrolls leave it
            // alone.
            if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false;
                int targetIndex = targetPosition - layoutManager.findFirstVisibleItemPosition();
                // If the target is still not among the laid-out children, the method returns. The
                // pending flag is already cleared, so it does not retry.
                if (targetIndex < 0 || targetIndex >= recyclerView.getChildCount())
                    return;
                View mView = recyclerView.getChildAt(targetIndex);
                int top = mView.getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        }
    }
}
