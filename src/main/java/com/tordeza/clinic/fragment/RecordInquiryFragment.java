/*
 * Inquiry tab of a patient record, built on RecordBaseFragment. newInstance stores the patient id
 * in the arguments. createDataSource supplies a FlowEntryLoader for the inherited patientId, and
 * registerItemTypes maps the row classes to their binders. onDataLoaded then switches between the
 * empty view and the list, and the empty view's text is set once in initData.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.InquiryAdapter;
import com.tordeza.clinic.adapter.SimplyTopAdapter;
import com.tordeza.clinic.adapter.StatusTitleAdapter;
import com.tordeza.clinic.loader2.FlowEntryLoader;
import com.tordeza.clinic.loader2.KeyedLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class RecordInquiryFragment extends RecordBaseFragment<ArrayList<me.drakeet.multitype.Item>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RecordInquiryFragment newInstance(String patientId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, null, changeQuickRedirect, true, 830)) {
            return (RecordInquiryFragment) PatchProxy.accessDispatch(new Object[]{patientId}, null, changeQuickRedirect, true, 830);
        }
        Bundle args = new Bundle();
        RecordInquiryFragment fragment = new RecordInquiryFragment();
        // The id is stored under the key patient_id in the arguments Bundle, and setArguments is
        // called before the fragment is returned, so before it can be attached.
        args.putString("patient_id", patientId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 831)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 831);
            return;
        }
        // The empty message is the empty_patient_record string with the clinic_inquiry label
        // filled in, and it is set only after the base class's initData has run.
        super.initData();
        showEmptyMessage(getString(ClinicResourceIds.StringRes.empty_patient_record, getString(ClinicResourceIds.StringRes.clinic_inquiry)));
    }

    @Override
    protected void registerItemTypes() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 832)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 832);
            return;
        }
        // Each row class in a loaded list needs a binder registered here. Only these four classes
        // have one in this adapter.
        adapter.register(StatusTitleAdapter.StatusTitleItem.class, new StatusTitleAdapter());
        adapter.register(SimplyTopAdapter.SimplyTopItem.class, new SimplyTopAdapter());
        adapter.register(InquiryAdapter.InquiryItem.class, new InquiryAdapter());
        adapter.register(ClinicRecordBottomDelegate.ClinicRecordBottomItem.class, new ClinicRecordBottomDelegate());
    }

    @Override
    protected KeyedLoader<ArrayList<me.drakeet.multitype.Item>> createDataSource() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 833)) {
            return (KeyedLoader) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 833);
        }
        return new FlowEntryLoader(getContext(), patientId);
    }

    @Override
    public void onDataLoaded(ArrayList<me.drakeet.multitype.Item> items) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 834)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 834);
        } else if (items == null || items.isEmpty()) {
            // A null list is handled the same way as an empty one, so showEmpty covers both.
            showEmpty();
        } else {
            // showList comes before setItems, and notifyDataSetChanged then redraws every row,
            // because the whole list is replaced.
            showList();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
