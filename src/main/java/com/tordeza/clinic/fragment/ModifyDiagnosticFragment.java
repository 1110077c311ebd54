/*
 * Shows a patient's diagnosis list and switches it between an editing mode and a saved-result
 * mode. initData loads the list through a ClinicInfoPresenter, and the results come back through
 * the ItemListLoadCallback methods. The mode and isNew fields are shared by the click handler, the
 * callbacks and toggleEditMode. Together they decide the button labels, whether adding is allowed,
 * and whether leaving asks for confirmation. Saving starts a DiagnosisListLoader2. Its result in
 * showPositions switches to result mode and sends the counts as a local broadcast.
 */
package com.tordeza.clinic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.clinic.R;
import com.tordeza.clinic.activity.ClinicRecordActivity;
import com.tordeza.clinic.adapter.DiagnosticAdapter;
import com.tordeza.clinic.adapter.DiagnosticSelectAdapter;
import com.tordeza.clinic.adapter.TitleAdapter;
import com.tordeza.clinic.loader.ClinicInfoPresenter;
import com.tordeza.clinic.loader2.ConsistencyCheckLoader;
import com.tordeza.clinic.loader2.DiagnosisListLoader2;
import com.tordeza.clinic.loader2.DiagnosisWithHeaderLoader;
import com.tordeza.clinic.model.entry.ModifyEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.ItemListLoadCallback;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

public class ModifyDiagnosticFragment extends ClinicStatusBaseFragment implements View.OnClickListener, ItemListLoadCallback{
    private TextView diagnoseResultView;
    private Button confirmButton;
    private Button addDiagnosisButton;
    private RecyclerView recyclerView;
    /**
     * Read from the intent extra "entry", and its patient id is passed to every loader this class
     * starts.
     */
    PatientInfoEntry patientInfo;
    // 0 while editing the diagnosis, 1 while showing the saved result
    private int mode = 0;
    private BaseMultiTypeAdapter adapter;
    private DiagnosticAdapter textBinder;
    private TitleAdapter imageBinder;
    private DiagnosticSelectAdapter headerBinder;
    /**
     * All loads go through this one presenter: loadOverview for the list, loadFlag for saving and
     * loadCount for the consistency check.
     */
    ClinicInfoPresenter loader;
    Context context;
    private LocalBroadcastManager broadcastManager;

    /**
     * Set by setEnabled and cleared on entering result mode. While it is true, confirming in edit
     * mode asks before closing the panel.
     */
    private Boolean isNew = false;

    public interface ModifyListener{
        void onEntry(ModifyEntry entry);
        void onMessage(String message);

    }
    public interface CountListener{
        void onIndexSelected(int index);
    }
    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_diagnostic, container, false);
    }

    @Override
    protected void initView(View view) {
        patientInfo = getActivity().getIntent().getParcelableExtra("entry");
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        diagnoseResultView = (TextView) view.findViewById(R.id.tv_diagnose_result);
        recyclerView = (RecyclerView)view.findViewById(R.id.rv_recycler);
        confirmButton = (Button)view.findViewById(R.id.btn_confirm);
        addDiagnosisButton = (Button)view.findViewById(R.id.btn_add_diagnosis);
        confirmButton.setOnClickListener(this);
        addDiagnosisButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loader = new ClinicInfoPresenter(this, getActivity().getSupportLoaderManager());
        int type = 0;
        // Without arguments, or without a "type" key, the list is loaded with type 0. Later
        // reloads pass 0 or 1 themselves.
        if(getArguments()!=null)
            type = getArguments().getInt("type",0);
        DiagnosisWithHeaderLoader headerLoader = new DiagnosisWithHeaderLoader(getActivity(), patientInfo.getPatientId(), type);
        loader.loadOverview(headerLoader );
        // The adapter starts empty. Each binder is registered for its own item class, so one list
        // from showItems can mix diagnostic, title and header rows.
        adapter = new BaseMultiTypeAdapter(new ArrayList<Item>());
        textBinder = new DiagnosticAdapter(new ModifyDiagnosticListener(this));
        adapter.register(DiagnosticAdapter.DiagnosticItem.class,textBinder);
        imageBinder = new TitleAdapter(new ModifyReasonListener(this));
        adapter.register(TitleAdapter.TitleItem.class, imageBinder);
        headerBinder = new DiagnosticSelectAdapter();
        adapter.register(DiagnosticSelectAdapter.DiagnosticNoneItem.class, headerBinder);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // In result mode, confirm returns RESULT_OK to the caller if the intent has "dispose".
            // toggleEditMode has then labelled the button with that extra's text. Otherwise it
            // opens the record history for this patient.
            if (mode == 1 ) {
                if (getActivity().getIntent().hasExtra("dispose")) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ClinicRecordActivity.open(getActivity(), patientInfo);
                }
            } else {
                // Unsaved changes open a dialog with a cancel option, and only its confirm button
                // closes the panel.
                if (isNew) {
                    final NormalDialog dialog = new NormalDialog(getActivity(), "", "诊断结果未保存，确定要离开此页面？", "确定");
                    dialog.addCancel();
                    dialog.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            statusPresenter.closePanel();
                        }
                    });
                    dialog.show();
                } else if (statusPresenter != null) {
                    statusPresenter.closePanel();
                }
            }
        } else if (id == R.id.btn_add_diagnosis) {
            // In result mode this button goes back to editing, which reloads the list with type 0.
            if (mode == 1 ) {
                toggleEditMode();
            }else{
                // The progress stays visible until showPositions or showNetworkError stops it.
                statusPresenter.showActivityProgress();
                DiagnosisListLoader2 loader2 = new DiagnosisListLoader2(getActivity(),patientInfo.getPatientId());
                loader.loadFlag(loader2);
            }
        }
    }

    @Override
    public void showItems(ArrayList<Item> entry) {
        // Every arrival of items, including reloads after delete, reset or a switch to editing,
        // replaces the whole list and then starts a fresh consistency check for the same patient.
        adapter.setItems(entry);
        adapter.notifyDataSetChanged();
        ConsistencyCheckLoader loader2 = new ConsistencyCheckLoader(getActivity(),patientInfo.getPatientId());
        loader.loadCount(loader2);
    }

    @Override
    public void setEnabled(Boolean isNew) {
        LogUtils.e("isNew",String.valueOf(isNew));
        this.isNew = isNew;
        // In result mode only the field changes, and the button keeps the label and state that
        // toggleEditMode gave it.
        if(mode != 1 ){
            // When true, the add button is enabled and styled blue. When false, it is disabled and
            // grey, so saving is only offered when there is something new. Either way the
            // presenter is told whether an unsaved result exists.
            if(isNew) {
                addDiagnosisButton.setEnabled(true);
                addDiagnosisButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
                addDiagnosisButton.setBackgroundResource(R.drawable.bg_radius_border_blue_solid_white);
            }
            else{
                addDiagnosisButton.setEnabled(false);
                addDiagnosisButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gary_color));
                addDiagnosisButton.setBackgroundResource(R.drawable.bg_radius_border_gary_solid_gary);
            }
            statusPresenter.setUnsavedResult(isNew);
        }
    }

    @Override
    public void showPositions(List<Integer> entry) {
        // This is reached after a save started in edit mode, so the toggle goes from 0 to 1.
        toggleEditMode();
        if (statusPresenter != null) {
            statusPresenter.hideActivityProgress();
        }
        // The list must hold at least two values. For example, [3, 1] broadcasts count 3 and
        // identity_count 1.
        broadcastManager.sendBroadcast(new Intent("com.tordeza.clinic.MODIFY_DIAGNOSTIC_ACTION")
                .putExtra("count", entry.get(0))
                .putExtra("identity_count", entry.get(1)));
    }

    @Override
    public void showNetworkError() {
        // The mode stays unchanged, so the user is still editing and can press save again.
        statusPresenter.hideActivityProgress();
        CommUtils.showToast(getActivity().getApplicationContext(), R.string.clinic_error_network);
    }

    @Override
    public void showDeleted() {
        CommUtils.showToast(getActivity().getApplicationContext(), "删除成功");
        // Reloads the list with type 1 after the toast. showDiagnoseReset does the same.
        DiagnosisWithHeaderLoader headerLoader = new DiagnosisWithHeaderLoader(getActivity(), patientInfo.getPatientId(), 1);
        loader.loadOverview(headerLoader );
    }

    @Override
    public void showDiagnoseReset() {
        CommUtils.showToast(getActivity().getApplicationContext(), "操作成功");
        DiagnosisWithHeaderLoader headerLoader = new DiagnosisWithHeaderLoader(getActivity(), patientInfo.getPatientId(), 1);
        loader.loadOverview(headerLoader );
    }

    private void toggleEditMode(){
        // Entering result mode redraws with the binders' new display mode instead of reloading,
        // and clears the unsaved flag both here and in the presenter.
        if(mode == 0){
            mode = 1;
            if (getActivity().getIntent().hasExtra("dispose")) {
                confirmButton.setText(getActivity().getIntent().getStringExtra("dispose"));
            } else {
                confirmButton.setText("历史记录");
            }
            diagnoseResultView.setText("诊断结果");
            addDiagnosisButton.setText("修改诊断");
            imageBinder.setDisplayMode(mode);
            textBinder.setDisplayMode(mode);
            headerBinder.setMode(mode);
            adapter.notifyDataSetChanged();
            isNew = false;
            statusPresenter.setUnsavedResult(false);
        }else{
            // Returning to editing reloads with type 0, so the new items redraw through showItems
            // rather than a direct notify.
            mode = 0;
            addDiagnosisButton.setText("确定");
            confirmButton.setText("取消");
            diagnoseResultView.setText("修改诊断");
            imageBinder.setDisplayMode(mode);
            textBinder.setDisplayMode(mode);
            headerBinder.setMode(mode);
            DiagnosisWithHeaderLoader headerLoader = new DiagnosisWithHeaderLoader(getActivity(), patientInfo.getPatientId(), 0);
            loader.loadOverview(headerLoader);
        }
    }
    @Override
    public void onAttach(Context context) {
        // The context is kept in a field before the superclass handles the attach.
        this.context = context;
        super.onAttach(context);
    }
}
