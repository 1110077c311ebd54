/*
 * Shows a patient's analysis as one long multi-type list, with a catalog that jumps between its
 * sections. newInstance puts the patient id into the arguments, onCreate reads it back and
 * initData asks a DiagnosisResultPresenter for the result. The presenter replies through
 * showSparseItems, passing the rows plus two section maps, or through resetSparse, which shows a
 * toast and closes the host activity. The catalog is rebuilt from those maps each time it opens
 * and numbers its entries from 1. A section jump can take two steps, with scrollPending and
 * pendingPosition carrying the target from scrollToPosition to ScrollToPendingListener.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.adapter.StatusCatalogAdapter;
import com.tordeza.presenter.DiagnosisResultPresenter;
import com.tordeza.provider.AnalysisCaseReflectAdapter;
import com.tordeza.provider.AnalysisHeadProvider;
import com.tordeza.provider.AnalysisMeasureHeadProvider;
import com.tordeza.provider.AnswerDisposeAdapter;
import com.tordeza.provider.AnswerTitleAdapter;
import com.tordeza.provider.DiagnosticBottomProvider;
import com.tordeza.provider.DiscussAdapter;
import com.tordeza.provider.ThinkingMeasureProvider;
import com.tordeza.provider.TitleAdapter;
import com.tordeza.view2.SparseListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ThinkingAnalysisFragment extends BaseFragment implements View
        .OnClickListener, StatusCatalogAdapter.CatalogSelectListener, SparseListView {
    public static ChangeQuickRedirect patchRedirect;

    private String patientId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 3488)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, patchRedirect, false, 3488);
            return;
        }
        super.onCreate(savedInstanceState);
        // Needs the "patient_id" argument; a fragment made without newInstance has no arguments
        // and fails here with a NullPointerException.
        patientId = getArguments().getString("patient_id");
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3489)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3489);
        }
        View view = inflater.inflate(R.layout.fragment_thinking_analysis, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3490)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3490);
            return;
        }
        contentView = (RecyclerView) view.findViewById(R.id.rv_recycler);
        contentView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
        // Read back from the view so that later scroll calculations use the same manager instance
        // that lays out the list.
        layoutManager = (BaseWrapContentLinearLayoutManager) contentView.getLayoutManager();
        // Both scroll listeners run on every scroll. This one finishes jumps started by
        // scrollToPosition; scrollListener is the ThinkingAnalysisScrollListener built at
        // construction.
        ScrollToPendingListener listener = new ScrollToPendingListener();
        contentView.addOnScrollListener(listener);
        contentView.addOnScrollListener(scrollListener);
        view.findViewById(R.id.iv_top).setOnClickListener(this);
        ((ImageButton) view.findViewById(R.id.ib_catalog)).setOnClickListener(this);
        catalogView = (RecyclerView) view.findViewById(R.id.rv_catalog);
        catalogView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
        catalogAdapter = new BaseMultiTypeAdapter(new ArrayList<>());
        catalogProvider = new StatusCatalogAdapter(this);
        catalogAdapter.register(StatusCatalogAdapter.StatusCatalogItem.class, catalogProvider);
        catalogView.setAdapter(catalogAdapter);
    }

    @Override
    protected void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3491)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3491);
            return;
        }
        new DiagnosisResultPresenter(getActivity(),this).fetchResult(patientId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(isVisibleToUser)}, this, patchRedirect, false, 3492)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisibleToUser)}, this, patchRedirect, false, 3492);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before initView, while catalogView is still null. When the page leaves
        // view, an open catalog is closed and catalogVisible is reset, so the next catalog tap
        // opens it instead of closing it.
        if (!getUserVisibleHint() && catalogView != null && catalogView.getVisibility() == View.VISIBLE) {
            catalogView.setVisibility(View.GONE);
            catalogVisible = false;
        }
    }

    /**
     * Stored in onAttach; resetSparse checks it for null before finishing.
     */
    FragmentActivity activity;
    /**
     * Maps a 0-based section index to the list position where that section starts.
     * SparseIntArray.get returns 0 for a key that is missing.
     */
    SparseIntArray sectionCounts;
    /**
     * Maps the same 0-based section index to a title; updateCatalog uses it only when its size
     * equals that of sectionCounts.
     */
    private SparseArray sectionTitles;
    RecyclerView contentView;
    private RecyclerView catalogView;
    private BaseMultiTypeAdapter catalogAdapter;
    private StatusCatalogAdapter catalogProvider;
    private BaseWrapContentLinearLayoutManager layoutManager;
    /**
     * The 1-based number of the highlighted catalog entry, so the first entry is selected until
     * something changes it.
     */
    private int selectedCatalog = 1;
    /**
     * List position of the last jump target, read by ScrollToPendingListener once scrolling
     * settles.
     */
    private int pendingPosition = 0;
    /**
     * Set when the target lay below the visible range, where the first smooth scroll may not leave
     * it at the top.
     */
    private boolean scrollPending = false;
    private boolean catalogVisible = false;
    private RecyclerView.OnScrollListener scrollListener = new ThinkingAnalysisScrollListener(this);

    @Override
    public void showSparseItems(ArrayList<me.drakeet.multitype.Item> items, SparseIntArray sparseIntArray, SparseArray sparseArray) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{items, sparseIntArray, sparseArray}, this, patchRedirect, false, 3493)) {
            PatchProxy.accessDispatchVoid(new Object[]{items, sparseIntArray, sparseArray}, this, patchRedirect, false, 3493);
            return;
        }
        // A new adapter is built on each call, with one provider per row class. The section maps
        // are stored alongside it so that catalog entries and jump targets match the rows now
        // shown.
        me.drakeet.multitype.MultiTypeAdapter adapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        adapter.register(AnalysisCaseReflectAdapter.ReflectItem.class,new AnalysisCaseReflectAdapter());
        adapter.register(AnalysisMeasureHeadProvider.AnalysisMeasureHeadItem.class, new AnalysisMeasureHeadProvider());
        adapter.register(ThinkingMeasureProvider.MeasureData.class, new ThinkingMeasureProvider());
        adapter.register(AnalysisHeadProvider.HeadData.class, new AnalysisHeadProvider());
        adapter.register(AnswerTitleAdapter.AnswerTitleItem.class, new AnswerTitleAdapter(getActivity()));
        adapter.register(TitleAdapter.TitleItem.class, new TitleAdapter());
        adapter.register(AnswerDisposeAdapter.AnswerItem.class, new AnswerDisposeAdapter(new ThinkingAnalysisActionListener(this),getActivity()));
        adapter.register(DiscussAdapter.DiscussItem.class, new DiscussAdapter());
        adapter.register(DiagnosticBottomProvider.BottomItem.class, new DiagnosticBottomProvider());
        sectionCounts = sparseIntArray;
        sectionTitles = sparseArray;
        contentView.setAdapter(adapter);
    }

    @Override
    public void resetSparse() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3494)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3494);
            return;
        }
        // activity stays null until onAttach. Once it is set, the error toast goes through the
        // application context and the host activity is finished.
        if (activity != null) {
            CommUtils.showToast(activity.getApplicationContext(), R.string.clinic_error_network);
            activity.finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 3495)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, patchRedirect, false, 3495);
            return;
        }
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 3496)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 3496);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_top:
                contentView.smoothScrollToPosition(0);
                break;
            case R.id.ib_catalog:
                // Each tap flips the flag. Opening the catalog rebuilds its entries from the
                // current section maps and selectedCatalog.
                catalogVisible = !catalogVisible;
                if (catalogVisible) {
                    catalogView.setVisibility(View.VISIBLE);
                    updateCatalog();
                } else {
                    catalogView.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void updateCatalog() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3497)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3497);
            return;
        }
        // With no data, count stays 0 and the catalog is emptied, as it is when the two maps
        // differ in size. Null titles are skipped but numbering keeps its gaps. For example,
        // titles {0:"A", 1:null, 2:"C"} give entries 1 "A" and 3 "C", so entry 3 still jumps to
        // section 2.
        int count = 0;
        if (sectionCounts != null) {
            count = sectionCounts.size();
        }
        ArrayList items = new ArrayList<>();
        if (sectionTitles != null && sectionTitles.size() == count) {
            for (int i1 = 1; i1 <= count; i1 ++) {
                if (sectionTitles.get(i1 - 1) != null) {
                    items.add(new StatusCatalogAdapter.StatusCatalogItem(i1, sectionTitles.get(i1 - 1).toString()));
                }
            }
        }
        // The selection is set before the new items are drawn, so the redraw already shows it.
        catalogProvider.setSelectedIndex(selectedCatalog);
        catalogAdapter.setItems(items);
        catalogAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelected(int index) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, 3498)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, patchRedirect, false, 3498);
            return;
        }
        if (catalogAdapter != null) {
            catalogAdapter.notifyDataSetChanged();
        }
        scrollToSection(index);
    }

    public void scrollToSection(int index) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, 3499)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, patchRedirect, false, 3499);
            return;
        }
        // Catalog numbers start at 1 and sections at 0, so entry 3 becomes section 2 and reads
        // sectionCounts.get(2). Out-of-range numbers are ignored. sectionCounts must already have
        // been set by showSparseItems.
        int section = index - 1;
        if (section >= 0 && section < sectionCounts.size()) {
            scrollToPosition(sectionCounts.get(section), layoutManager);
        }
    }

    private void scrollToPosition(int position, BaseWrapContentLinearLayoutManager manager) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position), manager}, this, patchRedirect, false, 3500)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), manager}, this, patchRedirect, false, 3500);
            return;
        }
        // Replaces the stored manager with the one passed in. Example with first visible item 5
        // and last 12: target 3 uses smoothScrollToPosition alone; target 8 scrolls by the top
        // offset of child 3 so item 8 reaches the top; target 20 uses smoothScrollToPosition and
        // sets scrollPending so the item is aligned once scrolling stops.
        this.layoutManager = manager;
        pendingPosition = position;
        int start = manager.findFirstVisibleItemPosition();
        int end = manager.findLastVisibleItemPosition();
        if (position <= start) {
            contentView.smoothScrollToPosition(position);
        } else if (position <= end) {
            int pos = position - start;
            // getChildAt counts from the first attached child, so the offset from the first
            // visible position selects the target's view.
            View view = contentView.getChildAt(pos);
            int top = view.getTop();
            contentView.smoothScrollBy(0, top);
        } else {
            contentView.smoothScrollToPosition(position);
            scrollPending = true;
        }
    }

    /**
     * Takes a catalog number on the same 1-based scale as selectedCatalog, stores it, passes it to
     * the provider's highlight and redraws the catalog if it exists.
     */
    final void setSelectedCatalog(int index) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index)}, this, patchRedirect, false, 3501)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, patchRedirect, false, 3501);
            return;
        }
        this.selectedCatalog = index;
        catalogProvider.setSelectedIndex(index);
        if (catalogAdapter != null) {
            catalogAdapter.notifyDataSetChanged();
        }
    }

    //滚动停止后把待定位的条目滚到顶部
    class ScrollToPendingListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The flag is cleared first so the alignment runs once per jump; later idle states
                // do nothing until scrollToPosition sets it again.
                scrollPending = false;
                int pos = pendingPosition - layoutManager.findFirstVisibleItemPosition();
                // If the scroll stopped before the target was laid out among the attached
                // children, nothing more happens.
                if (pos >= 0 && pos < contentView.getChildCount()) {
                    View view = contentView.getChildAt(pos);
                    int top = view.getTop();
                    contentView.smoothScrollBy(0, top);
                }
            }
        }
    }

    /**
     * Puts the patient id into the arguments that onCreate reads, so the fragment still has it
     * when the system recreates it from those arguments.
     */
    public static ThinkingAnalysisFragment newInstance(String patientId) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, null, patchRedirect, true, 3487)) {
            return (ThinkingAnalysisFragment) PatchProxy.accessDispatch(new Object[]{patientId}, null, patchRedirect, true, 3487);
        }
        ThinkingAnalysisFragment fragment = new ThinkingAnalysisFragment();
        Bundle args = new Bundle();
        args.putString("patient_id", patientId);
        fragment.setArguments(args);
        return fragment;
    }
}
