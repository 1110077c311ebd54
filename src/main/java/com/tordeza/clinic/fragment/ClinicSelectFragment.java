/*
 * Lists the reasons the user can pick while NewClinicChooseReasonActivity builds a new clinic
 * entry. initData sets up the list and gives the row adapter the activity's ignoredStatus. It then
 * asks ClinicListPresenter to load menu items for the activity's patientId, and the loaded rows
 * come back through showItems. Saving a reason writes its id and name into the activity and moves
 * the activity to step 2.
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
import com.tordeza.clinic.R;
import com.tordeza.clinic.activity.NewClinicChooseReasonActivity;
import com.tordeza.clinic.adapter.ClinicSelectAdapter;
import com.tordeza.clinic.view2.ItemsCallback;
import com.tordeza.clinic.loader.ClinicListPresenter;
import com.tordeza.clinic.loader2.SimpleMenuLoader;
import com.tordeza.clinic.view.EmptyRecyclerView;

import java.util.ArrayList;

public class ClinicSelectFragment extends ClinicStatusBaseFragment implements ItemsCallback,
        ReasonSaveListener {
    EmptyRecyclerView emptyRecycler;
    Button cancelButton;
    NewClinicChooseReasonActivity activity;
    BaseMultiTypeAdapter adapter;

    private ClinicListPresenter presenter;

    /**
     * Static, so it is shared by every instance; it holds the id of the last saved reason and is
     * cleared in onDestroy.
     */
    public static String selectedReason;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selectclince, container, false);
    }

    @Override
    protected void initView(View view) {
        emptyRecycler = (EmptyRecyclerView) getView().findViewById(R.id.rv);
        View emptyView = getView().findViewById(R.id.emptyselect);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("没有可选项了");
        emptyRecycler.setEmptyView(emptyView);

        cancelButton = (Button) getView().findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new ClinicSelectBackListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData reads ignoredStatus, patientId and the loader manager through this field, so
        // the field has to be set before initData runs.
        activity = (NewClinicChooseReasonActivity) getActivity();
    }

    @Override
    protected void initData() {
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        emptyRecycler.setLayoutManager(new BaseWrapContentLinearLayoutManager(getContext()));
        emptyRecycler.setAdapter(adapter);
        ClinicSelectAdapter clinicAdapter = new ClinicSelectAdapter(this, activity.ignoredStatus);
        adapter.register(ClinicSelectAdapter.ClinicItem.class, clinicAdapter);
        presenter = new ClinicListPresenter(this, activity.getSupportLoaderManager());
        SimpleMenuLoader menuLoader = new SimpleMenuLoader(activity, activity.patientId);
        presenter.loadHistory(menuLoader);

    }

    @Override
    public void showItems(ArrayList<me.drakeet.multitype.Item> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReasonSaved(final String reasonId, final int pos, String reasonName) {
        activity.diagnoseId = reasonId;
        activity.diagnoseName = reasonName;
        activity.showStep(2);
        selectedReason = reasonId;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedReason = null;
    }
}
