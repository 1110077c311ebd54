/*
 * Common base for the patient-record list fragments. It reads "patient_id", inflates a layout
 * holding a RecyclerView and an empty-state TextView, and installs a wrap-content linear layout
 * manager. In initData it builds the adapter, lets the subclass register item types, attaches the
 * adapter, and wires GenericLoaderCallbacks to the subclass's KeyedLoader. Results arrive through
 * the subclass's ValueCallback.onDataLoaded, which chooses between showList and showEmpty.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.loader.GenericLoaderCallbacks;
import com.tordeza.clinic.loader2.KeyedLoader;
import com.tordeza.clinic.view2.ValueCallback;

import java.util.ArrayList;

public abstract class RecordBaseFragment<T> extends BaseFragment implements ValueCallback<T> {
    protected String patientId;
    protected RecyclerView recyclerView;
    private TextView emptyView;
    protected BaseMultiTypeAdapter adapter;
    protected GenericLoaderCallbacks<T> dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments bundle must not be null. If "patient_id" is missing, patientId stays null
        // for the subclass to fill, as RecordAllFragment and RecordHistoryFragment do from
        // "entry".
        if (bundle.containsKey("patient_id")) {
            patientId = getArguments().getString("patient_id");
        }
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patient_record, container, false);
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_recycler);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        // Subclasses cast getLayoutManager() back to this type, so changing it here breaks
        // RecordAllFragment.
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list; onDataLoaded replaces the items.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        // Types are registered before setAdapter, so no binding happens against an unregistered
        // item class.
        registerItemTypes();
        recyclerView.setAdapter(adapter);
        // The loader callbacks use this fragment as their ValueCallback and its LoaderManager.
        // createDataSource runs last, so subclass state set before super.initData is already
        // available to it.
        dataLoader = createDataLoader();
        dataLoader.setDataSource(createDataSource());
    }

    protected void showEmptyMessage(String empty) {
        // This changes only the text; showEmpty and showList control visibility.
        emptyView.setText(empty);
    }

    /**
     * showEmpty and showList set the two views to opposite visibility, so exactly one of them is
     * shown.
     */
    protected void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    protected void showList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Subclasses can override this hook to supply different loader callbacks.
     */
    protected GenericLoaderCallbacks<T> createDataLoader() {
        return new GenericLoaderCallbacks<>(this, getLoaderManager());
    }

    protected abstract void registerItemTypes();

    protected abstract KeyedLoader<T> createDataSource();
}
