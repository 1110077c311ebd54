/*
 * Shows the reasons a user can pick in the choose-reason flow, as a list backed by a multi-type
 * adapter. initView finds the list, its empty view and the cancel button. initData wires the
 * adapter to the host NewClinicChooseReasonActivity and starts a ClinicListPresenter with a
 * SimpleMenuLoader for the activity's patientId. Loaded rows come back through showItems. A saved
 * reason comes back through onReasonSaved, which copies it onto the activity, moves the flow to
 * step 2 and stores the id in the static selectedReason until the fragment is destroyed.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.activity.NewClinicChooseReasonActivity;
import com.tordeza.clinic.adapter.ClinicSelectAdapter;
import com.tordeza.clinic.loader.ClinicListPresenter;
import com.tordeza.clinic.loader2.SimpleMenuLoader;
import com.tordeza.clinic.view.EmptyRecyclerView;
import com.tordeza.clinic.view2.ItemsCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

/**
 * Acts as the ItemsCallback the presenter fills and as the ReasonSaveListener handed to each list
 * row.
 */
public class ClinceSelectFragment extends ClinicStatusBaseFragment implements ItemsCallback, ReasonSaveListener {
    /**
     * 所选的原因ID
     */
    public static String selectedReason;
    // Robust hot-fix hook; non-null when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found in initView and used by initData, so initView has to run first.
     */
    EmptyRecyclerView recyclerView;
    Button cancelButton;
    BaseMultiTypeAdapter adapter;
    /**
     * Host activity, set in onActivityCreated. initData and onReasonSaved dereference it, so
     * neither may run before that.
     */
    NewClinicChooseReasonActivity activity;
    private ClinicListPresenter presenter;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // When a patch is loaded and claims this method, the patch produces the view and the body
        // below is skipped; every method here starts with the same guard.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, group, savedInstanceState}, this, changeQuickRedirect, false, 678)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, group, savedInstanceState}, this, changeQuickRedirect, false, 678);
        }
        return inflater.inflate(ClinicResourceIds.LayoutRes.fragment_selectclince, group,false);
    }

    @Override
    protected void initView(View rootView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 679)) {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 679);
            return;
        }
        // Views are looked up through getView() rather than rootView, and getView() is non-null
        // only after onCreateView has returned, so this must be called once the layout is attached
        // to the fragment.
        recyclerView = (EmptyRecyclerView) getView().findViewById(ClinicResourceIds.IdRes.rv);
        View emptyView = getView().findViewById(ClinicResourceIds.IdRes.emptyselect);
        ((TextView) emptyView.findViewById(ClinicResourceIds.IdRes.empty_tv)).setText("没有可选项了");
        // The list shows this view, with its fixed "no options left" text, whenever the adapter
        // holds no items.
        recyclerView.setEmptyView(emptyView);
        cancelButton = (Button) getView().findViewById(ClinicResourceIds.IdRes.btn_cancel);
        // The close listener gets the fragment itself so it can act on it when cancel is tapped.
        cancelButton.setOnClickListener(new ClinicSelectCloseListener(this));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 680)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 680);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        this.activity = (NewClinicChooseReasonActivity) getActivity();
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 681)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 681);
            return;
        }
        // Starts with an empty list; rows only appear after the presenter calls showItems.
        adapter = new BaseMultiTypeAdapter(new ArrayList<Item>());
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Each row binder gets this fragment as its save listener and the activity's
        // ignoredStatus.
        ClinicSelectAdapter selectAdapter = new ClinicSelectAdapter(this,activity.ignoredStatus);
        adapter.register(ClinicSelectAdapter.ClinicItem.class, selectAdapter);
        // The presenter runs its load through the activity's loader manager, so the load is tied
        // to the activity rather than to this fragment.
        presenter = new ClinicListPresenter(this, activity.getSupportLoaderManager());
        SimpleMenuLoader loader = new SimpleMenuLoader(activity, activity.patientId);
        presenter.loadHistory(loader);
    }

    @Override
    public void showItems(ArrayList<Item> items) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 682)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 682);
            return;
        }
        // setItems replaces the whole list, so each showItems call fully overrides earlier
        // results.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReasonSaved(String id, int category, String reasonValues) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{id, new Integer(category), reasonValues}, this, changeQuickRedirect, false, 683)) {
            PatchProxy.accessDispatchVoid(new Object[]{id, new Integer(category), reasonValues}, this, changeQuickRedirect, false, 683);
            return;
        }
        // The id and value text are written onto the activity before showStep(2), so the next step
        // can read them.
        activity.diagnoseId = id;
        activity.diagnoseName = reasonValues;
        activity.showStep(2);
        selectedReason = id;
        // Redraws every row after selectedReason changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 684)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 684);
            return;
        }
        super.onDestroy();
        // selectedReason is static and shared by every instance, so it is cleared here to keep a
        // later instance from starting with a stale choice.
        selectedReason = null;
    }
}
