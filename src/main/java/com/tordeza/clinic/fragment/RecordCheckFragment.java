/*
 * Shows one patient's check records as a multi-type list built on RecordBaseFragment. newInstance
 * stores the patient id and a dispose name, and the dispose name is used only in the empty-record
 * message. Four item types are registered, and ClinicFlowItemSimpleLoader supplies the data.
 * onDataLoaded switches between the empty view and the list.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;

import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.ClinicRecordCheckDelegate;
import com.tordeza.clinic.adapter.SimplyTopAdapter;
import com.tordeza.clinic.adapter.StatusTitleAdapter;
import com.tordeza.clinic.loader2.ClinicFlowItemSimpleLoader;
import com.tordeza.clinic.loader2.KeyedLoader;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

public class RecordCheckFragment extends RecordBaseFragment<ArrayList<Item>> {
    public static RecordCheckFragment newInstance(String patientId, String disposeName) {
        final Bundle arguments = new Bundle();
        final RecordCheckFragment fragment = new RecordCheckFragment();
        arguments.putString("patient_id", patientId);
        // "disposeName" is read back only in initData, to fill in the empty message.
        arguments.putString("disposeName", disposeName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The dispose name from the arguments is formatted into the shared empty-record template.
        // The loaded data decides later whether this text is shown.
        showEmptyMessage(getString(R.string.empty_patient_record, getArguments().getString("disposeName")));
    }

    @Override
    protected void registerItemTypes() {
        // The base initData calls this before the adapter is attached, so these four item classes
        // are the only ones this list can bind.
        adapter.register(StatusTitleAdapter.StatusTitleItem.class, new StatusTitleAdapter());
        adapter.register(SimplyTopAdapter.SimplyTopItem.class, new SimplyTopAdapter());
        adapter.register(ClinicRecordCheckDelegate.ClinicRecordCheckItem.class, new ClinicRecordCheckDelegate());
        adapter.register(ClinicRecordBottomDelegate.ClinicRecordBottomItem.class, new ClinicRecordBottomDelegate());
    }

    @Override
    protected KeyedLoader<ArrayList<Item>> createDataSource() {
        return new ClinicFlowItemSimpleLoader(getContext(), patientId);
    }

    @Override
    public void onDataLoaded(ArrayList<Item> data) {
        // A null result and an empty list both show the empty view. Otherwise the items are
        // replaced wholesale and fully refreshed.
        if ((null == data) || data.isEmpty()) {
            showEmpty();
        } else {
            showList();
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }
}
