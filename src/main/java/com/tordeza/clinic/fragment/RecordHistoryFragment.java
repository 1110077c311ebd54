/*
 * Shows a patient's status information list, loaded by HealthScoreLoader. Patient info comes from
 * the "entry" argument, and the patient id is taken from it. A single item type is registered, and
 * its adapter gets that patient info.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;

import com.tordeza.clinic.adapter.StatusInfoAdapter;
import com.tordeza.clinic.loader2.HealthScoreLoader;
import com.tordeza.clinic.loader2.KeyedLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

public class RecordHistoryFragment extends RecordBaseFragment<ArrayList<Item>> {

    private PatientInfoEntry patientInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no factory method here, so callers must put a PatientInfoEntry under "entry".
        // The base onCreate also needs a non-null arguments bundle.
        patientInfo = getArguments().getParcelable("entry");
        if (null != patientInfo) {
            patientId = patientInfo.getPatientId();
        }
    }

    @Override
    protected void registerItemTypes() {
        // This runs from the base initData, after onCreate, so patientInfo is already set when the
        // adapter is built.
        adapter.register(StatusInfoAdapter.StatusInfoItem.class, new StatusInfoAdapter(patientInfo));
    }

    @Override
    protected KeyedLoader<ArrayList<Item>> createDataSource() {
        return new HealthScoreLoader(getContext(), patientId);
    }

    @Override
    public void onDataLoaded(ArrayList<Item> data) {
        // A null result is ignored. An empty list still replaces the items, and the empty view is
        // never shown.
        if (null == data) {
            return;
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }
}
