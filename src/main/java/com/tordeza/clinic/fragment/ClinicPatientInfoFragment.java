/*
 * Lists a patient's status entries and scrolls to the patient's current status. newInstance puts a
 * PatientInfoEntry into the arguments, and onCreate reads it back. initView sets a vertical linear
 * layout on the list. initData registers PatientStatusDelegate for status rows, attaches the
 * adapter and starts a PatientStatusPresenter with a PatientStatusLoader for the patient's id.
 * Results arrive in showStatuses, which wraps each entry with the shared patient info and adds the
 * rows to the adapter.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.PatientStatusDelegate;
import com.tordeza.clinic.loader.PatientStatusPresenter;
import com.tordeza.clinic.loader2.PatientStatusLoader;
import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.PatientStatusCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ClinicPatientInfoFragment extends BaseFragment implements PatientStatusCallback {
    // Robust hot-fix hook; non-null when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the arguments in onCreate. The same object is passed into every row built in
     * showStatuses.
     */
    private PatientInfoEntry patientInfo;

    private RecyclerView recyclerView;
    private BaseMultiTypeAdapter adapter;

    /**
     * The entry goes into the arguments Bundle, so a recreated fragment can still read it in
     * onCreate.
     */
    public static ClinicPatientInfoFragment newInstance(PatientInfoEntry entry) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entry}, null, changeQuickRedirect, true, 699)) {
            return (ClinicPatientInfoFragment) PatchProxy.accessDispatch(new Object[]{entry}, null, changeQuickRedirect, true, 699);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("entry", entry);
        ClinicPatientInfoFragment clinicPatientInfoFragment = new ClinicPatientInfoFragment();
        clinicPatientInfoFragment.setArguments(bundle);
        return clinicPatientInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 700)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 700);
            return;
        }
        super.onCreate(savedInstanceState);
        // The explicit cast is redundant, since the assignment target already fixes the type.
        patientInfo = (PatientInfoEntry) getArguments().getParcelable("entry");
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 701)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 701);
        }
        return inflater.inflate(ClinicResourceIds.LayoutRes.fragment_clinic_patient_info, container, false);
    }

    @Override
    protected void initView(View rootView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 702)) {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 702);
            return;
        }
        recyclerView = (RecyclerView) rootView.findViewById(ClinicResourceIds.IdRes.rv_recycler);
        // The layout manager is set here, and the adapter only later in initData, so initView has
        // to run before initData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 703)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 703);
            return;
        }
        // Starts empty; rows are only added when showStatuses receives data.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        PatientStatusDelegate delegate = new PatientStatusDelegate(getContext());
        adapter.register(PatientStatusDelegate.PatientStatusItem.class, delegate);
        recyclerView.setAdapter(adapter);

        // The presenter uses this fragment's loader manager, so loading follows the fragment's own
        // lifecycle.
        PatientStatusPresenter patientStatusPresenter = new PatientStatusPresenter(this, getLoaderManager());
        // The load is keyed by the patient id from the arguments, so patientInfo must already be
        // set by onCreate.
        patientStatusPresenter.setStatusSource(new PatientStatusLoader(getContext(), patientInfo.getPatientId()));
    }

    @Override
    public void showStatuses(List<DBClinicPatientStatusInfoEntry> dbClinicPatientStatusInfoEntries) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dbClinicPatientStatusInfoEntries}, this, changeQuickRedirect, false, 704)) {
            PatchProxy.accessDispatchVoid(new Object[]{dbClinicPatientStatusInfoEntries}, this, changeQuickRedirect, false, 704);
            return;
        }
        // A null or empty result returns early, leaving the list as it was and skipping the
        // scroll.
        if (dbClinicPatientStatusInfoEntries == null || dbClinicPatientStatusInfoEntries.size() == 0) {
            return;
        }
        ArrayList items = new ArrayList();
        for (int i = 0, length = dbClinicPatientStatusInfoEntries.size(); i < length; i++) {
            DBClinicPatientStatusInfoEntry info = dbClinicPatientStatusInfoEntries.get(i);
            // Each row pairs the shared patient info with one status entry, keeping the order the
            // loader returned.
            items.add(new PatientStatusDelegate.PatientStatusItem(patientInfo, info));
        }
        // New rows go through addItems rather than replacing the list the way setItems would.
        adapter.addItems(items);
        // The current status id is treated as a 1-based row number. For example, id 3 scrolls to
        // position 2, the third row, which only matches if status ids start at 1 and follow row
        // order.
        recyclerView.scrollToPosition(patientInfo.getCurrentStatusId() - 1);
    }
}
