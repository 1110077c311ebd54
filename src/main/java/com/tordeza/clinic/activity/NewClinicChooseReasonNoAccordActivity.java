/*
 * Shows a list of selectable diagnoses for one patient and saves the chosen one as a temporary
 * basis. start puts the handle type, patient id and status id into the intent, and initActivity
 * reads them back. initView wires the list, its empty view and the cancel button; initData sets
 * the title, registers ClinicSelectAdapter and loads the menu through ClinicListPresenter, filling
 * the list when showItems is called. onReasonSaved runs BasisTempSaveLoader, and onBasisSaved
 * closes the screen. The activity is on ActivityStack from initActivity until onDestroy.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicSelectAdapter;
import com.tordeza.clinic.loader.ClinicListPresenter;
import com.tordeza.clinic.loader.ClinicPresenter;
import com.tordeza.clinic.loader2.BasisTempSaveLoader;
import com.tordeza.clinic.loader2.InfoFlowLoader2;
import com.tordeza.clinic.loader2.SimpleMenuLoader;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.ModifyReasonEntry;
import com.tordeza.clinic.view.EmptyRecyclerView;
import com.tordeza.clinic.view2.ItemsCallback;
import com.tordeza.clinic.view2.ModifyReasonCallback;
import com.tordeza.clinic.fragment.ReasonSaveListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import me.drakeet.multitype.Item;

public class NewClinicChooseReasonNoAccordActivity extends ClinicBaseActivity
        implements ModifyReasonCallback, ItemsCallback, ReasonSaveListener {
    /**
     * This field is static, so every instance and any other class that reads it see the value
     * stored by the most recently initialised instance. It is -1 when the intent has no handle
     * type.
     */
    public static int handleType;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ClinicListPresenter presenter;

    private TextView titleView;
    EmptyRecyclerView reasonList;
    BaseMultiTypeAdapter adapter;
    Button cancelButton;
    public String patientId;
    public int statusId;

    public static void start(Activity activity, int handleType, String patientId, int statusId) {
        // If a PatchProxy patch is installed for this method, the patch runs instead and the body
        // is skipped; every method here starts the same way.
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{activity, new Integer(handleType), patientId, new Integer(statusId)}, null,
                changeQuickRedirect, true, 447)) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{activity, new Integer(handleType), patientId, new Integer(statusId)}, null,
                    changeQuickRedirect, true, 447);
            return;
        }
        Intent intent = new Intent(activity, NewClinicChooseReasonNoAccordActivity.class);
        // These extra keys must match the ones read back in initActivity.
        intent.putExtra("handle_type", handleType);
        intent.putExtra("patientId", patientId);
        intent.putExtra("status_id", statusId);
        activity.startActivity(intent);
    }

    @Override
    protected void initActivity() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 448)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 448);
            return;
        }
        // The activity joins ActivityStack here and leaves it in onDestroy, so commitPaper's
        // finishAll also reaches this screen.
        ActivityStack.getInstance().push(this);
        setContentView(ClinicResourceIds.LayoutRes.new_activity_clinic_no_choose_reason);
        handleType = getIntent().getIntExtra("handle_type", -1);
        patientId = getIntent().getStringExtra("patientId");
        // Without the extra, statusId falls back to 1. It is passed on to BasisTempSaveLoader when
        // a reason is saved.
        statusId = getIntent().getIntExtra("status_id", 1);
    }

    @Override
    protected void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 449)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 449);
            return;
        }
        titleView = (TextView) findViewById(ClinicResourceIds.IdRes.tv_choose_diagnose);
        reasonList = (EmptyRecyclerView) findViewById(ClinicResourceIds.IdRes.rv);
        View emptyView = findViewById(ClinicResourceIds.IdRes.emptyselect);
        ((TextView)emptyView.findViewById(ClinicResourceIds.IdRes.empty_tv)).setText("没有可选项了");
        reasonList.setEmptyView(emptyView);
        cancelButton = (Button) findViewById(ClinicResourceIds.IdRes.btn_cancel);
        cancelButton.setOnClickListener(new NewClinicChooseReasonCloseListener(this));
    }

    @Override
    protected void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 450)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 450);
            return;
        }
        // Relies on initView having already assigned titleView and reasonList. Handle types other
        // than 1 and 2 keep the title set in the layout.
        if (handleType == 1) {
            titleView.setText(ClinicResourceIds.StringRes.add_diagnose);
        } else if (handleType == 2){
            titleView.setText(ClinicResourceIds.StringRes.add_identity_diagnose);
        }
        adapter = new BaseMultiTypeAdapter(new ArrayList<>());
        reasonList.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        reasonList.setAdapter(adapter);
        ClinicSelectAdapter clinicSelectAdapter = new ClinicSelectAdapter(this, handleType);
        // Only ClinicItem rows get a binder here, so rows of any other item type have nothing to
        // draw them.
        adapter.register(ClinicSelectAdapter.ClinicItem.class, clinicSelectAdapter);
        presenter = new ClinicListPresenter(this, getSupportLoaderManager());
        SimpleMenuLoader menuLoader = new SimpleMenuLoader(this, patientId);
        // The menu is loaded through the support LoaderManager for this patientId, and the list
        // fills when showItems receives the items.
        presenter.loadHistory(menuLoader);
    }

    @Override
    public void showItems(ArrayList<Item> items) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 451)) {
            PatchProxy.accessDispatchVoid(new Object[]{items}, this, changeQuickRedirect, false, 451);
            return;
        }
        // Replaces the whole item list and redraws every row, rather than updating rows one by
        // one.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showType(InfoFlowLoader2.InfoFlowResult type) {

    }

    @Override
    public void selectPosition(int position) {

    }

    @Override
    public void showReasons(ArrayList<ModifyReasonEntry> args) {

    }

    @Override
    public void onBasisSaved() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 453)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 453);
            return;
        }
        // Closing here ends the choose flow once a save result is reported.
        finish();
    }

    @Override
    public void onCacheCleared() {

    }


    @Override
    public void onReasonsSaved() {
    }

    @Override
    protected void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 454)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 454);
            return;
        }
        super.onDestroy();
        // Leaving ActivityStack after super.onDestroy means the stack does not keep holding a
        // destroyed activity.
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onReasonSaved(String disposeId, int diagnoseType, String name) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{disposeId, new Integer(diagnoseType), name},
                this, changeQuickRedirect, false, 452)) {
            PatchProxy.accessDispatchVoid(new Object[]{disposeId, new Integer(diagnoseType), name}, this,
                    changeQuickRedirect, false, 452);
            return;
        }
        // A separate ClinicPresenter, not the presenter field used for the list, runs the save.
        // handleType and statusId come from the launching intent through initActivity.
        ClinicPresenter presenter = new ClinicPresenter(this, getSupportLoaderManager());
        BasisTempSaveLoader saveLoader = new BasisTempSaveLoader(this, patientId, disposeId, handleType, statusId);
        presenter.setTypes(saveLoader);
    }

    @Override
    public void commitPaper() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 455)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 455);
            return;
        }
        // The flag is written before finishAll, so it is stored before the activities on
        // ActivityStack are finished.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
