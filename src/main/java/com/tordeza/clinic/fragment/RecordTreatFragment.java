/*
 * Treatment record tab of a patient, built on RecordBaseFragment. newInstance stores the patient
 * id and a disposeName in the arguments. disposeName only names the record in the empty message,
 * while ProgressFlowLoader loads the rows for the inherited patientId. registerItemTypes maps six
 * row classes to their binders, and onDataLoaded switches between the empty view and the list.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.util.Log;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.RecordTimeAdapter;
import com.tordeza.clinic.adapter.RecordTitleLeftAdapter;
import com.tordeza.clinic.adapter.RecordTreatAdapter;
import com.tordeza.clinic.adapter.SimplyTopAdapter;
import com.tordeza.clinic.adapter.StatusTitleAdapter;
import com.tordeza.clinic.loader2.KeyedLoader;
import com.tordeza.clinic.loader2.ProgressFlowLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class RecordTreatFragment extends RecordBaseFragment<ArrayList<me.drakeet.multitype.Item>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RecordTreatFragment newInstance(String patientId, String disposeName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId, disposeName}, null, changeQuickRedirect, true, 835)) {
            return (RecordTreatFragment) PatchProxy.accessDispatch(new Object[]{patientId, disposeName}, null, changeQuickRedirect, true, 835);
        }
        Bundle args = new Bundle();
        RecordTreatFragment fragment = new RecordTreatFragment();
        args.putString("patient_id", patientId);
        // initData reads this value back under the same key. A fragment built without newInstance
        // has no arguments, and getArguments() then returns null there.
        args.putString("disposeName", disposeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 836)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 836);
            return;
        }
        super.initData();
        // The given disposeName is put into empty_patient_record, in the same slot where
        // RecordInquiryFragment puts the clinic_inquiry string.
        showEmptyMessage(getString(ClinicResourceIds.StringRes.empty_patient_record, getArguments().getString("disposeName")));
    }

    @Override
    protected void registerItemTypes() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 837)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 837);
            return;
        }
        // Compared with RecordInquiryFragment, TreatItem takes the place of InquiryItem, and
        // TimeItem and TitleLeftItem are added, for six row classes in all.
        adapter.register(StatusTitleAdapter.StatusTitleItem.class, new StatusTitleAdapter());
        adapter.register(SimplyTopAdapter.SimplyTopItem.class, new SimplyTopAdapter());
        adapter.register(RecordTimeAdapter.TimeItem.class, new RecordTimeAdapter());
        adapter.register(RecordTreatAdapter.TreatItem.class, new RecordTreatAdapter());
        adapter.register(ClinicRecordBottomDelegate.ClinicRecordBottomItem.class, new ClinicRecordBottomDelegate());
        adapter.register(RecordTitleLeftAdapter.TitleLeftItem.class, new RecordTitleLeftAdapter());
    }

    @Override
    protected KeyedLoader<ArrayList<me.drakeet.multitype.Item>> createDataSource() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 838)) {
            return (KeyedLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 838);
        }
        return new ProgressFlowLoader(getContext(), patientId);
    }

    @Override
    public void onDataLoaded(ArrayList<me.drakeet.multitype.Item> items) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 839)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 839);
            return;
        }
        // Both log lines are written at error level under the tag empty on every load, and the
        // second one marks the branch that shows the empty view.
        Log.e("empty", "getRecordSuccess-------------------");
        if (items == null || items.isEmpty()) {
            Log.e("empty", "empty-------------------");
            showEmpty();
        } else {
            // The order matches RecordInquiryFragment: the list view is shown, the adapter
            // receives the new list, and notifyDataSetChanged redraws all rows.
            showList();
            this.adapter.setItems(items);
            this.adapter.notifyDataSetChanged();
        }
    }
}
