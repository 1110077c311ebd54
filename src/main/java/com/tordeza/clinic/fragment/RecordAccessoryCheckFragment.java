/*
 * Shows one patient's accessory-check record as a multi-type list built on RecordBaseFragment.
 * newInstance stores the patient id under "patient_id", which the base onCreate reads back.
 * initData runs the base setup and then sets the empty-record text. The base class asks for the
 * item registrations and a ClinicFlowItemLoader data source, and then passes each result to
 * onDataLoaded, which shows either the empty view or the list.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;

import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.ImageCheckAdapter;
import com.tordeza.clinic.adapter.LaboratoryCheckAdapter;
import com.tordeza.clinic.adapter.RecordTitleLeftAdapter;
import com.tordeza.clinic.adapter.RecordTimeAdapter;
import com.tordeza.clinic.adapter.SimplyTopAdapter;
import com.tordeza.clinic.adapter.StatusTitleAdapter;
import com.tordeza.clinic.loader2.ClinicFlowItemLoader;
import com.tordeza.clinic.loader2.KeyedLoader;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

public class RecordAccessoryCheckFragment extends RecordBaseFragment<ArrayList<Item>> {


    /**
     * The key "patient_id" must match the key RecordBaseFragment.onCreate checks, or patientId
     * stays null when the loader is created.
     */
    public static RecordAccessoryCheckFragment newInstance(String patientId) {
        final Bundle arguments = new Bundle();
        final RecordAccessoryCheckFragment fragment = new RecordAccessoryCheckFragment();
        arguments.putString("patient_id", patientId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // This sets only the text of the empty view; whether it is visible is decided later in
        // onDataLoaded. It runs after super.initData, so the adapter and loader are already set
        // up.
        showEmptyMessage(getString(R.string.empty_patient_record, getString(R.string.clinic_accessory_check)));
    }

    @Override
    protected void registerItemTypes() {
        // The base initData calls this before the adapter is attached to the RecyclerView, so each
        // item class the loader emits is mapped to its view adapter before binding starts.
        adapter.register(StatusTitleAdapter.StatusTitleItem.class, new StatusTitleAdapter());
        adapter.register(SimplyTopAdapter.SimplyTopItem.class, new SimplyTopAdapter());
        adapter.register(RecordTimeAdapter.TimeItem.class, new RecordTimeAdapter());
        adapter.register(LaboratoryCheckAdapter.LaboratoryCheckItem.class, new LaboratoryCheckAdapter());
        adapter.register(ImageCheckAdapter.ImageCheckItem.class, new ImageCheckAdapter());
        adapter.register(ClinicRecordBottomDelegate.ClinicRecordBottomItem.class, new ClinicRecordBottomDelegate());
        adapter.register(RecordTitleLeftAdapter.TitleLeftItem.class, new RecordTitleLeftAdapter());
    }

    @Override
    protected KeyedLoader<ArrayList<Item>> createDataSource() {
        return
 new ClinicFlowItemLoader(getContext(), patientId);
    }

    @Override
    public void onDataLoaded(ArrayList<Item> data) {
        // A null result and an empty list both show the empty view. Otherwise the whole item list
        // is replaced and fully refreshed, not updated item by item.
        if ((null == data) || data.isEmpty()) {
            showEmpty();
        } else {
            showList();
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }
}
