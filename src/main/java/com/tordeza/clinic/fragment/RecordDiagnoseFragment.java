/*
 * Shows one patient's diagnosis records as a multi-type list built on RecordBaseFragment.
 * newInstance stores the patient id under "patient_id", which the base onCreate reads, and a
 * dispose name used only in the empty message. Five item types are registered, including record
 * time rows. FlowItemsLoader supplies the data, and onDataLoaded switches between the empty view
 * and the list.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;

import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.ClinicRecordDiagnoseDelegate;
import com.tordeza.clinic.adapter.RecordTimeAdapter;
import com.tordeza.clinic.adapter.SimplyTopAdapter;
import com.tordeza.clinic.adapter.StatusTitleAdapter;
import com.tordeza.clinic.loader2.FlowItemsLoader;
import com.tordeza.clinic.loader2.KeyedLoader;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

public class RecordDiagnoseFragment extends RecordBaseFragment<ArrayList<Item>> {


    public static RecordDiagnoseFragment newInstance(String patientId, String disposeName) {
        final Bundle arguments = new Bundle();
        final RecordDiagnoseFragment fragment = new RecordDiagnoseFragment();
        // This key must match the one RecordBaseFragment.onCreate reads, or the loader is created
        // with a null patient id.
        arguments.putString("patient_id", patientId);
        arguments.putString("disposeName", disposeName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The dispose name is formatted into the shared empty-record template. Only onDataLoaded
        // decides whether this text becomes visible.
        showEmptyMessage(getString(R.string.empty_patient_record, getArguments().getString("disposeName")));
    }

    @Override
    protected void registerItemTypes() {
        // Registration happens before the adapter is attached in the base initData. The loader's
        // items must use these five classes to be bound.
        adapter.register(StatusTitleAdapter.StatusTitleItem.class, new StatusTitleAdapter());
        adapter.register(SimplyTopAdapter.SimplyTopItem.class, new SimplyTopAdapter());
        adapter.register(RecordTimeAdapter.TimeItem.class, new RecordTimeAdapter());
        adapter.register(ClinicRecordDiagnoseDelegate.ClinicRecordDiagnoseItem.class, new ClinicRecordDiagnoseDelegate());
        adapter.register(ClinicRecordBottomDelegate.ClinicRecordBottomItem.class, new ClinicRecordBottomDelegate());
    }

    @Override
    protected KeyedLoader<ArrayList<Item>> createDataSource() {
        return new FlowItemsLoader(getContext(), patientId);
    }

    @Override
    public void onDataLoaded(ArrayList<Item> data) {
        // A null result and an empty list both show the empty view. Otherwise all items are
        // replaced and the whole list is refreshed.
        if ((null == data) || data.isEmpty()) {
            showEmpty();
        } else {
            showList();
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }
}
