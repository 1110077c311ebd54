/*
 * Shows the reasons recorded for one diagnosis and lets the user switch it between its two
 * diagnosis types or go on to change its reasons. start passes the patient id, diagnosis id, type
 * and name; initView builds the list and click targets; initData reads the extras and registers
 * three row binders. Every onResume reloads the reasons through ClinicHomeLoader and shows a
 * loading indicator that showItems removes. onSelected stores the chosen row's dispose id in a
 * static field and loads that row's info-flow entry, which showFlowEntry opens when it is not
 * null.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.DiagnoseReasonAdapter;
import com.tordeza.clinic.adapter.DisposeTitleAdapter;
import com.tordeza.clinic.adapter.EmptyReasonAdapter;
import com.tordeza.clinic.loader.ClinicHomeLoader;
import com.tordeza.clinic.loader2.DiagnoseResetLoader;
import com.tordeza.clinic.loader2.InfoFlowLoader;
import com.tordeza.clinic.loader2.ReasonMenuLoader;
import com.tordeza.clinic.manager.ActivityNavigator;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.view.EmptyRecyclerView;
import com.tordeza.clinic.view2.InfoFlowCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

public class NewClinicSeeReasonActivity extends ClinicBaseActivity implements View.OnClickListener,
        InfoFlowCallback, DiagnoseReasonAdapter.DiagnoseReasonListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ClinicHomeLoader presenter;
    private BaseMultiTypeAdapter adapter;
    /**
     * A static id for the reason row last picked in onSelected. Rows are redrawn right after it
     * changes, and onDestroy sets it back to null.
     */
    public static String disposeId;

    /**
     * Static and flipped by onDiagnoseReset; every branch below checks only whether it equals 1.
     */
    public static int diagnoseType;
    private String patientId;

    private String diagnoseId;

    private String diagnoseName;

    TextView diagnoseNameView;
    TextView transformView;

    public static void start(Activity activity, String patientId, String diagnoseId, int diagnoseType,
                             String diagnoseName) {
        // If a PatchProxy patch is installed for this method, the patch runs instead and the body
        // is skipped; every method here starts with this guard.
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{activity, patientId, diagnoseId, new Integer(diagnoseType), diagnoseName}, null,
                changeQuickRedirect, true, 456)) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{activity, patientId, diagnoseId, new Integer(diagnoseType), diagnoseName}, null,
                    changeQuickRedirect, true, 456);
            return;
        }
        Intent intent = new Intent(activity, NewClinicSeeReasonActivity.class);
        // These keys must match the ones read in initData, including "patienId" spelled exactly as
        // it is here.
        intent.putExtra("patienId", patientId);
        intent.putExtra("diagnoseId", diagnoseId);
        intent.putExtra("diagnoseType", diagnoseType);
        intent.putExtra("diagnoseName", diagnoseName);
        activity.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 457)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 457);
            return;
        }
        // The activity joins ActivityStack here and leaves it in onDestroy, so commitPaper's
        // finishAll can close it.
        ActivityStack.getInstance().push(this);
        setContentView(ClinicResourceIds.LayoutRes.new_activity_clinic_see_reason);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 458)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 458);
            return;
        }
        EmptyRecyclerView diagnoseRv = (EmptyRecyclerView) findViewById(ClinicResourceIds.IdRes.rv_recycler);
        diagnoseRv.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        diagnoseRv.setAdapter(adapter);
        diagnoseNameView = (TextView) findViewById(ClinicResourceIds.IdRes.tv_reason_diagnose_name);
        transformView = (TextView) findViewById(ClinicResourceIds.IdRes.tv_transform_diagnose);
        TextView modifyReasonView = (TextView) findViewById(ClinicResourceIds.IdRes.tv_modify_reason);
        transformView.setOnClickListener(this);
        modifyReasonView.setOnClickListener(this);
        findViewById(ClinicResourceIds.IdRes.iv_close).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 459)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 459);
            return;
        }
        patientId = getIntent().getStringExtra("patienId");
        diagnoseId = getIntent().getStringExtra("diagnoseId");
        // A missing extra gives 0, which the checks below treat the same way as 2.
        diagnoseType = getIntent().getIntExtra("diagnoseType", 0);
        diagnoseName = getIntent().getStringExtra("diagnoseName");
        diagnoseNameView.setText(diagnoseName);
        DiagnoseReasonAdapter diagnoseReasonAdapter = new DiagnoseReasonAdapter(this, this);
        EmptyReasonAdapter emptyReasonAdapter = new EmptyReasonAdapter(this);
        // Three row types are registered, so the loaded list may hold only DiagnoseReasonItem,
        // DisposeTitleItem and EmptyItem rows.
        adapter.register(DiagnoseReasonAdapter.DiagnoseReasonItem.class, diagnoseReasonAdapter);
        adapter.register(DisposeTitleAdapter.DisposeTitleItem.class, new DisposeTitleAdapter());
        adapter.register(EmptyReasonAdapter.EmptyItem.class, emptyReasonAdapter);
        // ClinicHomeLoader is created here and used by onResume, transformDiagnose and onSelected,
        // so initData must run before any of them.
        presenter = new ClinicHomeLoader(this, getSupportLoaderManager());
    }

    @Override
    protected void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 460)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 460);
            return;
        }
        super.onResume();
        // The label offers the opposite type: type 1 reads convert to differential diagnosis, and
        // any other value reads convert to diagnosis.
        if (diagnoseType == 1) {
            transformView.setText("转化为鉴别诊断");
        } else {
            transformView.setText("转化为诊断");
        }
        // Reloading on every resume refreshes the list after the user comes back from the reason
        // chooser opened by the modify button.
        ReasonMenuLoader reasonMenuLoader = new ReasonMenuLoader(this, diagnoseId);
        presenter.loadFlowList(reasonMenuLoader);
        // The indicator shown here is hidden again in showItems.
        showLoading();
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 461)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 461);
            return;
        }
        int viewId = v.getId();
        if (viewId == ClinicResourceIds.IdRes.iv_close) {
            finish();
        } else if (viewId == ClinicResourceIds.IdRes.tv_transform_diagnose) {
            transformDiagnose();
        } else if (viewId == ClinicResourceIds.IdRes.tv_modify_reason) {
            // Modify opens the chooser with handle type 3 for a type-1 diagnosis and 4 otherwise;
            // for example, diagnoseType 2 gives 4.
            NewClinicChooseReasonActivity.start(this, diagnoseType == 1 ? 3 : 4, patientId, diagnoseId, diagnoseName);
        }
    }

    private void transformDiagnose() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 462)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 462);
            return;
        }
        // A type-1 diagnosis is converted by starting the chooser with handle type 5 and closing
        // this screen. Any other type is handled here by running DiagnoseResetLoader with the
        // argument 1.
        if (diagnoseType == 1) {
            NewClinicChooseReasonActivity.start(this, 5, patientId, diagnoseId, diagnoseName);
            finish();
        } else {
            DiagnoseResetLoader resetLoader = new DiagnoseResetLoader(this, patientId, diagnoseId, 1);
            presenter.loadCount(resetLoader);
        }
    }

    @Override
    public void onDiagnoseReset() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 463)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 463);
            return;
        }
        // Switches the static type: 1 becomes 2, and any other value becomes 1, so both 0 and 2
        // become 1. The label is updated to match before the screen closes.
        diagnoseType = diagnoseType == 1 ? 2 : 1;
        if (diagnoseType == 1) {
            transformView.setText("转化为鉴别诊断");
        } else {
            transformView.setText("转化为诊断");
        }
        finish();
    }

    @Override
    public void showItems(ArrayList<Item> items) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 464)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 464);
            return;
        }
        // Removes the indicator shown in onResume before the rows are replaced.
        hideLoading();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFlowEntry(DBClinicInfoFlowEntry infoFlowEntry) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{infoFlowEntry}, this, changeQuickRedirect,
                false, 465)) {
            PatchProxy.accessDispatchVoid(new Object[]{infoFlowEntry}, this, changeQuickRedirect, false, 465);
            return;
        }
        // A null entry opens nothing.
        if (infoFlowEntry != null) {
            ActivityNavigator.openEntry(this, infoFlowEntry);
        }
    }

    @Override
    public void onSelected(DBClinicBasisTempEntry tempEntry) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tempEntry}, this, changeQuickRedirect,
                false, 466)) {
            PatchProxy.accessDispatchVoid(new Object[]{tempEntry}, this, changeQuickRedirect, false, 466);
            return;
        }
        String disposeId = tempEntry.getDispose_id();
        int statusId = tempEntry.getStatusId();
        // The id is written to the static field before notifyDataSetChanged, so the rows redrawn
        // by that call see the new selection. Then the info-flow entry for that id and status is
        // loaded.
        NewClinicSeeReasonActivity.disposeId = disposeId;
        adapter.notifyDataSetChanged();
        InfoFlowLoader loader = new InfoFlowLoader(this, disposeId, statusId);
        presenter.loadFlowEntry(loader);
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 467)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 467);
            return;
        }
        super.onDestroy();
        // Clearing the static id stops a later instance from starting with this screen's
        // selection.
        NewClinicSeeReasonActivity.disposeId = null;
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void commitPaper() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 468)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 468);
            return;
        }
        // The flag is written before finishAll, so it is stored before the activities on
        // ActivityStack are finished.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
