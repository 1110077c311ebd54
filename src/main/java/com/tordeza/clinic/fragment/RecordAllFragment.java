/*
 * Shows a patient's whole record as one list and lets a parent fragment scroll it to a chosen
 * section. Patient info comes from the "entry" argument, and the patient id is taken from it.
 * RecordLoader gets the patient id, the sectionIndexes map and the dispose name. Each result
 * carries the items, the header positions and a new state map, which replaces sectionIndexes.
 * scrollToSection maps a 1-based section number to a header position. scrollToIndex and
 * PendingScrollListener then scroll in up to two steps: first the target is brought on screen,
 * then, once scrolling goes idle, its top is aligned with the top of the list.
 */
package com.tordeza.clinic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.ClinicRecordCheckDelegate;
import com.tordeza.clinic.adapter.ClinicRecordDiagnoseDelegate;
import com.tordeza.clinic.adapter.ClinicRecordExpandDelegate;
import com.tordeza.clinic.adapter.ImageCheckAdapter;
import com.tordeza.clinic.adapter.InquiryAdapter;
import com.tordeza.clinic.adapter.LaboratoryCheckAdapter;
import com.tordeza.clinic.adapter.LineDividerAdapter;
import com.tordeza.clinic.adapter.RecordTitleAdapter;
import com.tordeza.clinic.adapter.RecordTreatAdapter;
import com.tordeza.clinic.adapter.StatusInfoAdapter;
import com.tordeza.clinic.loader2.KeyedLoader;
import com.tordeza.clinic.loader2.RecordLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

/**
 * 病历详情，包含各个环节
 */
public class RecordAllFragment extends RecordBaseFragment<RecordLoader.RecordResult> {

    private PatientInfoEntry patientInfo;
    /**
     * Starts empty in initData and is passed to RecordLoader. After each load it is replaced by
     * the result's state map.
     */
    SparseIntArray sectionIndexes;
    /**
     * Adapter positions of the section headers; element 0 belongs to section 1. It is null until
     * the first load arrives.
     */
    ArrayList<Integer> sectionPositions;
    /**
     * The parent fragment cast in onAttach; it is cleared in onDestroy.
     */
    RecordsCallback callback;
    private PendingScrollListener autoScrollListener;
    /**
     * pendingPosition and pendingScroll carry a scroll target from scrollToIndex to
     * PendingScrollListener until the RecyclerView goes idle.
     */
    private int pendingPosition = 0;
    private boolean pendingScroll = false;
    private BaseWrapContentLinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener = new RecordScrollListener(this);
    private ArrayList<Item> records;

    public static RecordAllFragment newInstance(PatientInfoEntry patientInfo) {

        Bundle args = new Bundle();

        RecordAllFragment fragment = new RecordAllFragment();
        args.putParcelable("entry", patientInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores only "entry" and no "patient_id", so this is the only place patientId
        // gets set for this fragment.
        patientInfo = getArguments().getParcelable("entry");
        if (null != patientInfo) {
            patientId = patientInfo.getPatientId();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment must implement RecordsCallback, or this cast throws
        // ClassCastException. With no parent fragment, the cast simply yields null.
        callback = (RecordsCallback) getParentFragment();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The base initView installs a BaseWrapContentLinearLayoutManager, so this cast holds as
        // long as super.initView runs first.
        layoutManager = (BaseWrapContentLinearLayoutManager) recyclerView.getLayoutManager();
        autoScrollListener = new PendingScrollListener();
        recyclerView.addOnScrollListener(autoScrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void initData() {
        // This is created before super.initData because the base method calls createDataSource,
        // which hands this map to RecordLoader.
        sectionIndexes = new SparseIntArray();
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        callback = null;

        recyclerView.removeOnScrollListener(autoScrollListener);
        recyclerView.removeOnScrollListener(scrollListener);
        autoScrollListener = null;
    }

    @Override
    protected void registerItemTypes() {
        final BaseMultiTypeAdapter adapter = this.adapter;
        // StatusInfoAdapter gets the patient info read in onCreate; registerItemTypes runs later,
        // from initData.
        adapter.register(StatusInfoAdapter.StatusInfoItem.class, new StatusInfoAdapter(patientInfo));
        adapter.register(RecordTitleAdapter.TitleItem.class, new RecordTitleAdapter());
        adapter.register(InquiryAdapter.InquiryItem.class, new InquiryAdapter());
        adapter.register(ClinicRecordCheckDelegate.ClinicRecordCheckItem.class, new ClinicRecordCheckDelegate());
        adapter.register(ImageCheckAdapter.ImageCheckItem.class, new ImageCheckAdapter());
        adapter.register(LaboratoryCheckAdapter.LaboratoryCheckItem.class, new LaboratoryCheckAdapter());
        adapter.register(RecordTreatAdapter.TreatItem.class, new RecordTreatAdapter());
        adapter.register(ClinicRecordDiagnoseDelegate.ClinicRecordDiagnoseItem.class, new ClinicRecordDiagnoseDelegate());
        adapter.register(ClinicRecordBottomDelegate.ClinicRecordBottomItem.class, new ClinicRecordBottomDelegate());
        adapter.register(LineDividerAdapter.LineDividerItem.class, new LineDividerAdapter());
        // The expand delegate gets a SelectToggleListener bound to this fragment, which lets
        // expand rows act back on it.
        adapter.register(ClinicRecordExpandDelegate.ClinicRecordExpandItem.class, new ClinicRecordExpandDelegate(new SelectToggleListener(this)));
    }

    @Override
    public void onDataLoaded(RecordLoader.RecordResult data) {
        // A null result or a null item list leaves the current list as it is. Unlike the sibling
        // fragments, this fragment never switches between the empty view and the list.
        if (null == data || data.getItems() == null) {
            return;
        }
        adapter.setItems(data.getItems());
        records = data.getItems();
        adapter.notifyDataSetChanged();
        // Header positions and states are replaced only after the adapter has been refreshed, so
        // they always match the items now shown.
        sectionPositions = data.getHeaderPositions();
        sectionIndexes = data.getStates();
    }

    @Override
    protected KeyedLoader<RecordLoader.RecordResult> createDataSource() {
        return new RecordLoader(getContext(), patientId, sectionIndexes, patientInfo.getDisposeName());
    }

    public void scrollToSection(int section) {
        // Sections are 1-based. With header positions [0, 5, 12], section 3 gives index 2 and
        // scrolls to position 12. A section of 0, or one past the list size, is ignored.
        final int index = section - 1;
        if (index < 0 || index >= sectionPositions.size()) return;
        scrollToIndex(sectionPositions.get(index), layoutManager);
    }

    private void scrollToIndex(int targetPosition, BaseWrapContentLinearLayoutManager manager) {
        layoutManager = manager;
        pendingPosition = targetPosition;
        // Three cases, shown with visible positions 10..20. A target of 4 is above the screen, and
        // smoothScrollToPosition brings it into view at the top. A target of 14 is on screen: it
        // is child 4, and scrolling by that child's top moves it to the top edge. A target of 30
        // is below the screen: scrolling brings it in only at the bottom, so pendingScroll is set
        // and the idle listener finishes the alignment.
        final int startPosition = manager.findFirstVisibleItemPosition();
        final int endPosition = manager.findLastVisibleItemPosition();
        if (targetPosition <= startPosition) {
            // smooth scroll to top
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= endPosition) {
            // smooth scroll in this visible range view
            final int index = targetPosition - startPosition;
            // Child views are indexed from the first visible item, so subtracting startPosition
            // turns the adapter position into a child index.
            final View view = recyclerView.getChildAt(index);
            final int top = view.getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // not visible yet, scroll to target and wait to scroll next
            recyclerView.smoothScrollToPosition(targetPosition);
            // The flag is set after the scroll has started, so the next idle state lets
            // PendingScrollListener move the target to the top.
            pendingScroll = true;
        }
    }

    /**
     * The parent fragment implements this interface, and onAttach casts the parent to it.
     */
    public interface RecordsCallback {
        void onRecordsRefreshed();

        void onRecordsCleared();

        void onRecordSelected(int section);
    }

    // On SCROLL_STATE_IDLE, scroll target item to top
    class PendingScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView scrolledView, int newState) {
            super.onScrollStateChanged(scrolledView, newState);
            // The flag is cleared before any measuring, so each request triggers at most one
            // follow-up scroll, even if the target cannot be found.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                // For example, a pendingPosition of 30 with the first visible item at 22 gives
                // child index 8.
                final int index = pendingPosition - layoutManager.findFirstVisibleItemPosition();
                // If the target is not among the laid-out children, for instance because the
                // scroll was interrupted, the alignment step is dropped without any further
                // action.
                if (index < 0 || index >= recyclerView.getChildCount()) {
                    return;
                }
                final View view = recyclerView.getChildAt(index);
                final int top = view.getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        }
    }
}
