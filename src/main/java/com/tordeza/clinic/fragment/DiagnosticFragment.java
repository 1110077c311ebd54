/*
 * Lets the user pick a diagnosis for the patient from a list loaded by ClinicListPresenter with a
 * TempMenuLoader. The patient comes from the activity intent, while "type" and "diagnosticId" come
 * from the fragment arguments and go to DiagnosticAdapter3 together with a
 * DiagnosticReasonListener. Loaded rows arrive in showItems, and an empty result shows the empty
 * text instead. Confirm asks statusPresenter to open the modify-diagnostic step.
 */
package com.tordeza.clinic.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.DiagnosticAdapter3;
import com.tordeza.clinic.view2.ItemsCallback;
import com.tordeza.clinic.loader.ClinicListPresenter;
import com.tordeza.clinic.loader2.TempMenuLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;

import java.util.ArrayList;

public class DiagnosticFragment extends ClinicStatusBaseFragment implements View.OnClickListener,
        ItemsCallback {
    private Button confirmButton;
    private TextView resultText, emptyText;
    private RecyclerView resultList;
    private BaseMultiTypeAdapter adapter;

    private PatientInfoEntry patientInfo;
    private ClinicListPresenter presenter;

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnostic, container, false);
    }

    @Override
    protected void initView(View view) {
        patientInfo = getActivity().getIntent().getParcelableExtra("entry");
        resultList = (RecyclerView) view.findViewById(R.id.rv_recycler);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        resultText = (TextView) view.findViewById(R.id.tv_diagnose_result);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new ClinicListPresenter(this, getActivity().getSupportLoaderManager());
        TempMenuLoader loader = new TempMenuLoader(getActivity(), patientInfo.getPatientId());
        // Results come back through showItems, which writes into the adapter created just below.
        presenter.loadRecent(loader);

        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        DiagnosticAdapter3 itemAdapter = new DiagnosticAdapter3(new DiagnosticReasonListener(this),
                getArguments().getInt("type"), getArguments().getString("diagnosticId"));
        adapter.register(DiagnosticAdapter3.DiagnosticItem.class, itemAdapter);
        resultList.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
        resultList.setAdapter(adapter);

        // Type 2 shows the identify-diagnostic prompt, and any other type, including 0 when the
        // argument is absent, shows the general prompt.
        if (getArguments().getInt("type") == 2) {
            resultText.setText(getString(R.string.please_select_identify_diagnostic));
        } else {
            resultText.setText(getString(R.string.please_select_diagnostic));
        }
    }

    @Override
    public void showItems(ArrayList<me.drakeet.multitype.Item> items) {
        // On a null or empty result, only the empty text is shown and the adapter keeps whatever
        // rows it already had.
        if (items == null || items.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        emptyText.setVisibility(View.GONE);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            statusPresenter.showModifyDiagnostic(1);
        }
    }

    /**
     * Callback carrying the chosen diagnostic id and the position of its row.
     */
    public interface OnDiagnosticSelectListener {
        void onDiagnosticChosen(String diagnosticId, int position);
    }
}
