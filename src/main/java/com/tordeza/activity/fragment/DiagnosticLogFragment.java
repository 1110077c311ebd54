/*
 * Shows one patient's diagnostic log (诊疗单) as a multi-type RecyclerView and lets the user jump
 * between its status sections through a toggled catalog list. newInstance stores the patient id,
 * and onCreate reads it back. initData asks DiagnosticLogPresenter to load the log; the result
 * comes back through showItems, which receives the flat item list plus catalogPositions, mapping
 * each catalog index to an adapter position. Choosing a catalog entry scrolls that position to the
 * top of the screen. A target below the screen needs two steps: scrollToPosition sets
 * pendingScroll and targetPosition, and CatalogScrollListener finishes the scroll once scrolling
 * goes idle. clearItems shows a network-error toast and closes the activity.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.adapter.StatusCatalogAdapter;
import com.tordeza.presenter.DiagnosticLogPresenter;
import com.tordeza.provider.DiagnosticBottomProvider;
import com.tordeza.provider.DiagnosticDisposeProvider;
import com.tordeza.provider.DiagnosticDisposeTitleProvider;
import com.tordeza.provider.DiagnosticHeadProvider;
import com.tordeza.provider.DiagnosticHintProvider;
import com.tordeza.provider.DiagnosticStatusAdapter;
import com.tordeza.provider.DiagnosticTitleAdapter;
import com.tordeza.view2.ItemListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 诊疗单
 */
public class DiagnosticLogFragment extends BaseFragment implements View.OnClickListener,
        StatusCatalogAdapter.CatalogSelectListener, ItemListView {

    RecyclerView recyclerView;
    FragmentActivity activity;
    ArrayList<Item> diagnosticItems;
    Map<String, ArrayList<Item>> catalogMap;
    /**
     * Keys 0..n-1 map to the adapter position of catalog entries 1..n; null until showItems.
     */
    SparseIntArray catalogPositions;
    MultiTypeAdapter multiTypeAdapter;

    /**
     * Last scroll target, read by CatalogScrollListener for the second scroll step.
     */
    private int targetPosition = 0;
    private String patientId;

    //渲染状态目录的属性
    private RecyclerView catalogRecyclerView;
    private BaseMultiTypeAdapter catalogAdapter;
    private StatusCatalogAdapter catalogItemBinder;
    //滚动到指定item
    private DiagnosticLogFragment.WrapContentLinearLayoutManager layoutManager;
    /**
     * 1-based catalog entry currently highlighted; starts at the first entry.
     */
    private int catalogStatus = 1;
    /**
     * Set when the target lay below the visible items and still needs aligning to the top after
     * scrolling stops.
     */
    private boolean pendingScroll = false;
    /**
     * Mirrors whether catalogRecyclerView is shown, so the catalog button can toggle it.
     */
    private boolean catalogVisible = false;
    public static ChangeQuickRedirect patchRedirect;

    private RecyclerView.OnScrollListener scrollListener = new DiagnosticLogScrollListener(this);

    public static DiagnosticLogFragment newInstance(String patientId) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, (Object)null, patchRedirect, true, 3148)) {
            return (DiagnosticLogFragment)PatchProxy.accessDispatch(new Object[]{patientId}, (Object)null, patchRedirect, true, 3148);
        } else {
            DiagnosticLogFragment fragment = new DiagnosticLogFragment();
            Bundle bundle = new Bundle();
            // Read back under the same key in onCreate; arguments are kept when the fragment is
            // re-created.
            bundle.putString("patient_id", patientId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 3149)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, patchRedirect, false, 3149);
        } else {
            super.onCreate(savedInstanceState);
            // Assumes the fragment was built by newInstance; without arguments, getArguments() is
            // null here.
            patientId = getArguments().getString("patient_id");
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent, savedInstanceState}, this, patchRedirect, false, 3150)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, parent, savedInstanceState}, this, patchRedirect, false, 3150);
        } else {
            return inflater.inflate(R.layout.fragment_diagnostic_log, parent, false);
        }
    }

    @Override
    protected void initView(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3151)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3151);
        } else {
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler);
            recyclerView.setLayoutManager(new DiagnosticLogFragment.WrapContentLinearLayoutManager(getActivity()));
            ImageButton catalogButton = (ImageButton) view.findViewById(R.id.ib_catalog);
            // Reads back the same manager created two lines above, so the scroll code can query
            // visible positions.
            layoutManager = (DiagnosticLogFragment.WrapContentLinearLayoutManager) recyclerView.getLayoutManager();
            DiagnosticLogFragment.CatalogScrollListener catalogScrollListener = new DiagnosticLogFragment.CatalogScrollListener();
            view.findViewById(R.id.iv_top).setOnClickListener(this);
            catalogButton.setOnClickListener(this);
            this.recyclerView.addOnScrollListener(catalogScrollListener);
            // Both listeners observe the main list: the catalog one finishes pending two-step
            // scrolls.
            this.recyclerView.addOnScrollListener(scrollListener);

            //渲染状态目录的属性
            catalogRecyclerView = (RecyclerView) view.findViewById(R.id.rv_catalog);
            catalogRecyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
            // Starts with no rows; showCatalog fills it each time the catalog opens.
            catalogAdapter = new BaseMultiTypeAdapter(new ArrayList());
            catalogItemBinder = new StatusCatalogAdapter(this);
            catalogAdapter.register(StatusCatalogAdapter.StatusCatalogItem.class, catalogItemBinder);
            catalogRecyclerView.setAdapter(catalogAdapter);

        }
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3152)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3152);
        } else {
            // The result is delivered through the ItemListView callbacks showItems or clearItems.
            new DiagnosticLogPresenter(getActivity(), this).loadDiagnosticLog(patientId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{isVisibleToUser}, this, patchRedirect, false, 3153)) {
            PatchProxy.accessDispatchVoid(new Object[]{isVisibleToUser}, this, patchRedirect, false, 3153);
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            // Views may not exist yet when this is called, hence the null check. A page turned
            // invisible closes the catalog and resets the flag, so the next button tap opens it
            // again.
            if (!getUserVisibleHint() && catalogRecyclerView != null && catalogRecyclerView.getVisibility() == View.VISIBLE) {
                catalogRecyclerView.setVisibility(View.GONE);
                catalogVisible = false;
            }
        }
    }

    @Override
    public void showItems(ArrayList<Item> items, SparseIntArray catalogPositions, Map<String, ArrayList<Item>> catalogMap) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{items, catalogPositions, catalogMap}, this, patchRedirect, false, 3154)) {
            PatchProxy.accessDispatchVoid(new Object[]{items, catalogPositions, catalogMap}, this, patchRedirect, false, 3154);
        } else {
            this.diagnosticItems = items;
            this.catalogMap = catalogMap;
            this.catalogPositions = catalogPositions;
            // A new adapter is created on each call and replaces the previous one, with one binder
            // registered per item class.
            multiTypeAdapter = new MultiTypeAdapter(diagnosticItems);
            DiagnosticTitleAdapter diagnosticTitleAdapter = new DiagnosticTitleAdapter();
            multiTypeAdapter.register(DiagnosticTitleAdapter.TitleItem.class, diagnosticTitleAdapter);
            multiTypeAdapter.register(DiagnosticStatusAdapter.StatusItem.class, new DiagnosticStatusAdapter());
            multiTypeAdapter.register(DiagnosticHintProvider.HintItem.class, new DiagnosticHintProvider());
            multiTypeAdapter.register(DiagnosticHeadProvider.HeadItem.class, new DiagnosticHeadProvider());

            DiagnosticDisposeTitleProvider titleProvider = new DiagnosticDisposeTitleProvider(new DiagnosticLogToggleListener(this));
            multiTypeAdapter.register(DiagnosticDisposeTitleProvider.TitleItem.class, titleProvider);

            DiagnosticDisposeProvider diagnosticDisposeProvider = new DiagnosticDisposeProvider(new DiagnosticLogItemListener(this));
            multiTypeAdapter.register(DiagnosticDisposeProvider.DisposeItem.class, diagnosticDisposeProvider);
            multiTypeAdapter.register(DiagnosticBottomProvider.BottomItem.class, new DiagnosticBottomProvider());
            recyclerView.setAdapter(multiTypeAdapter);
            // With change animations off, updated rows redraw in place instead of cross-fading.
            SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            animator.setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{outState}, this, patchRedirect, false, 3155)) {
            PatchProxy.accessDispatchVoid(new Object[]{outState}, this, patchRedirect, false, 3155);
        } else {
            super.onSaveInstanceState(outState);
            if (outState != null) {
                // Drops the support library's saved fragment state, so nested fragments are not
                // restored from this bundle when the fragment is re-created.
                outState.remove("android:support:fragments");
            }
        }
    }

    @Override
    public void clearItems() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3156)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3156);
        } else {
            // Falls back to the application context for the toast when the fragment has no
            // activity yet.
            CommUtils.showToast(activity == null ? MyApplication.getAppContext() : activity, R.string.clinic_error_network);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 3157)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, patchRedirect, false, 3157);
        } else {
            super.onAttach(context);
            activity = getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 3158)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 3158);
        } else {
            switch (v.getId()) {
                case R.id.iv_top:
                    recyclerView.smoothScrollToPosition(0);
                    break;
                case R.id.ib_catalog:
                    // Each opening rebuilds the catalog rows, so they follow the latest
                    // catalogPositions.
                    catalogVisible = !catalogVisible;
                    if (catalogVisible) {
                        catalogRecyclerView.setVisibility(View.VISIBLE);
                        showCatalog();
                    } else {
                        catalogRecyclerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * 显示目录窗口
     */
    private void showCatalog() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3159)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3159);
        } else {
            // Builds one row per catalog entry, numbered from 1. For example, three positions give
            // rows 1, 2 and 3, labelled through status_index; there are no rows before any data
            // arrives.
            ArrayList<StatusCatalogAdapter.StatusCatalogItem> items = new ArrayList<>();
            if (catalogPositions != null && catalogPositions.size() > 0) {
                for (int i = 1; i <= catalogPositions.size(); i++) {
                    items.add(new StatusCatalogAdapter.StatusCatalogItem(i, getString(R.string.status_index, i)));
                }
            }
            // Uses the same 1-based numbering as the rows, so the current status is highlighted.
            catalogItemBinder.setSelectedIndex(catalogStatus);
            catalogAdapter.setItems(items);
            catalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelected(int status) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{status}, this, patchRedirect, false, 3160)) {
            PatchProxy.accessDispatchVoid(new Object[]{status}, this, patchRedirect, false, 3160);
        } else {
            if (catalogAdapter != null) {
                // Redraws the catalog rows before the main list scrolls to the chosen entry.
                catalogAdapter.notifyDataSetChanged();
            }
            scrollToCatalogItem(status);
        }
    }

    /**
     * 根据诊疗单目录滚动到指定位置
     *
     * @param position 目录序号，从1开始
     */
    public void scrollToCatalogItem(int position) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 3161)) {
            PatchProxy.accessDispatchVoid(new Object[]{position}, this, patchRedirect, false, 3161);
        } else {
            // Converts the 1-based catalog number to a key of catalogPositions; for example, entry
            // 2 reads key 1. Numbers outside the range are ignored.
            position = position - 1;
            if (position >= 0 && position < catalogPositions.size()) {
                // SparseIntArray.get returns 0 for a missing key, which would scroll to the first
                // item.
                scrollToPosition(catalogPositions.get(position), layoutManager);
            }
        }
    }

    /**
     * 滑动指定位置到屏幕的顶部
     *
     * @param position 目标位置
     */
    private void scrollToPosition(int position, DiagnosticLogFragment.WrapContentLinearLayoutManager layoutManager) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{position, layoutManager}, this, patchRedirect, false, 3162)) {
            PatchProxy.accessDispatchVoid(new Object[]{position, layoutManager}, this, patchRedirect, false, 3162);
        } else {
            this.layoutManager = layoutManager;
            // Stored so that CatalogScrollListener can finish a scroll that needed two steps.
            targetPosition = position;

            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Three cases, with items 10 to 18 on screen as the example. Target 5 lies above, and
            // a smooth scroll upwards leaves it at the top. Target 14 is visible, so the list
            // scrolls by the top of child 4. Target 30 is below, and a smooth scroll only brings
            // it into view at the bottom, so pendingScroll asks the listener to finish.
            if (position <= firstVisibleItem) {
                //当要置顶的项在当前显示的第一个项的前面时
                recyclerView.smoothScrollToPosition(position);
            } else if (position <= lastVisibleItem) {
                //当要置顶的项已经在屏幕上显示时
                int top = recyclerView.getChildAt(position - firstVisibleItem).getTop();
                recyclerView.smoothScrollBy(0, top);
            } else {
                //当要置顶的项在当前显示的最后一项的后面时
                recyclerView.smoothScrollToPosition(position);
                pendingScroll = true;
            }
        }
    }

    /**
     * 诊疗单目录
     *
     * @param catalogStatus 目录对应的状态
     */
    final void setCatalogStatus(int catalogStatus) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{catalogStatus}, this, patchRedirect, false, 3163)) {
            PatchProxy.accessDispatchVoid(new Object[]{catalogStatus}, this, patchRedirect, false, 3163);
        } else {
            // Records the 1-based entry and highlights it; catalogItemBinder must already exist
            // from initView.
            this.catalogStatus = catalogStatus;
            catalogItemBinder.setSelectedIndex(catalogStatus);
            if (catalogAdapter != null) {
                catalogAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Catches IndexOutOfBoundsException thrown during layout and only prints it. When adapter data
     * and layout state disagree, that layout pass is dropped instead of crashing the app.
     */
    static class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public static ChangeQuickRedirect patchRedirect;

        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{recycler, state}, this, patchRedirect, false, 3147)) {
                PatchProxy.accessDispatchVoid(new Object[]{recycler, state}, this, patchRedirect, false, 3147);
            } else {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Inner class, so it reads the fragment's pendingScroll, targetPosition and layoutManager
     * directly.
     */
    class CatalogScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, newState}, this, patchRedirect, false, 3146)) {
                PatchProxy.accessDispatchVoid(new Object[]{recyclerView, newState}, this, patchRedirect, false, 3146);
            } else {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs once after the first smooth scroll has stopped; clearing the flag first
                // keeps the correction scroll from starting another.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    // Child index of the target; for example, target 30 with item 22 first on
                    // screen gives child 8.
                    int top = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    // The target may have scrolled off again, so the scroll happens only while the
                    // child index is inside the attached views.
                    if (top >= 0 && top < DiagnosticLogFragment.this.recyclerView.getChildCount()) {
                        //置顶指定位置
                        int moreTop = DiagnosticLogFragment.this.recyclerView.getChildAt(top).getTop();
                        DiagnosticLogFragment.this.recyclerView.smoothScrollBy(0, moreTop);
                    }
                }
            }
        }
    }
}
