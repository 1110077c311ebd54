/*
 * Shows one patient's diagnoses in two lists, with diagnostic type 1 in the first list and every
 * other type in the second, and reloads them on each resume. Loads go through the
 * ConsultationPresenter: loadDiagnostics hands it a DiagnosisListLoader, and the results come back
 * in showItems. Back press hands it a ConsistencyCheckLoader, and the callbacks setEnabled,
 * showPositions and commitPaper then reload, slide out and finish, or finish every stacked
 * activity. Static flags shared with other screens (isRequesting, DiagnosisListLoader.syncMode,
 * diagnoseType, handleType) control reloads and whether the drawer opens.
 */
package com.tordeza.clinic.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.NormalDialog;
import com.tordeza.clinic.R;
import com.tordeza.clinic.adapter.DiagnosticAdapter2;
import com.tordeza.clinic.fragment.NetworkErrorDialogFragment;
import com.tordeza.clinic.loader.ConsultationPresenter;
import com.tordeza.clinic.loader2.ConsistencyCheckLoader;
import com.tordeza.clinic.loader2.DiagnosisListLoader;
import com.tordeza.clinic.loader2.DiagnosisListLoader2;
import com.tordeza.clinic.manager.ActivityStack;
import com.tordeza.clinic.model.entry.DiagnosticEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view.EmptyRecyclerView;
import com.tordeza.clinic.view2.ToggleCallback;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClinicHandleActivity extends ClinicBaseActivity implements ToggleCallback,DiagnosticAdapter2.DiagnosticActionListener {
    /**
     * Static, so it is shared by every instance; it is reset in initActivity so a flag left set by
     * an earlier instance cannot block the first load.
     */
    static AtomicBoolean isRequesting = new AtomicBoolean(false);
    private DiagnosisListLoader presenter;
    ConsultationPresenter loader;
    private EmptyRecyclerView primaryList;
    private EmptyRecyclerView secondaryList;
    private BaseMultiTypeAdapter primaryAdapter;
    private BaseMultiTypeAdapter secondaryAdapter;
    private DiagnosticAdapter2 primaryBinder;
    private DiagnosticAdapter2 secondaryBinder;
    ImageView directionImage;
    private SlidingDrawer drawer;

    /**
     * Lets onResume pick syncMode 0 for the first load and 1 for every later one.
     */
    boolean firstResume = true;

    public static void start(Activity context, PatientInfoEntry entry, int transportType) {
        Intent intent = new Intent(context, ClinicHandleActivity.class);
        intent.putExtra("entry", entry);
        intent.putExtra("from", transportType);
        context.startActivity(intent);
        // Disables the system transition so the slide-up in animateIn is the only visible
        // animation.
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void initActivity() {
        // Registering here lets commitPaper's finishAll close this screen; onDestroy removes it
        // again.
        ActivityStack.getInstance().push(this);
        isRequesting.set(false);
        setContentView(R.layout.activity_clinichandle);
        animateIn();
    }

    @Override
    protected void initView() {
        // With diagnoseType 1, showItems closes the drawer unless another screen changes it to 2
        // before the next load.
        NewClinicSeeReasonActivity.diagnoseType = 1;
        directionImage = (ImageView) findViewById(R.id.fangxiang);
        drawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
        // initData dereferences entry right away, so callers must pass it through start.
        entry = getIntent().getParcelableExtra("entry");
        primaryList = (EmptyRecyclerView) findViewById(R.id.rv1);
        secondaryList = (EmptyRecyclerView) findViewById(R.id.rv2);
        primaryList.setEmptyView(findViewById(R.id.empty1));
        secondaryList.setEmptyView(findViewById(R.id.empty2));
        drawer.setOnDrawerCloseListener(new ClinicHandleDrawerCloseListener(this));
        drawer.setOnDrawerOpenListener(new ClinicHandleDrawerOpenListener(this));
    }

    @Override
    protected void initData() {
        loader = new ConsultationPresenter(getSupportLoaderManager(), this);
        presenter = new DiagnosisListLoader(this, entry.getPatientId());
        // Both binders get the same diag_type; each is registered for DiagnosticItem in its own
        // adapter.
        primaryBinder = new DiagnosticAdapter2(this, entry.getDiag_type());
        secondaryBinder = new DiagnosticAdapter2(this, entry.getDiag_type());
        primaryAdapter = new BaseMultiTypeAdapter(new ArrayList());
        primaryAdapter.register(DiagnosticAdapter2.DiagnosticItem.class, primaryBinder);
        secondaryAdapter = new BaseMultiTypeAdapter(new ArrayList());
        secondaryAdapter.register(DiagnosticAdapter2.DiagnosticItem.class, secondaryBinder);
        primaryList.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        primaryList.setAdapter(primaryAdapter);
        secondaryList.setLayoutManager(new BaseWrapContentLinearLayoutManager(this));
        secondaryList.setAdapter(secondaryAdapter);
    }

    /**
     * Opens the add screen with mode 1; diag_type 1 uses the screen taking two empty strings, any
     * other value uses the screen taking the current status id.
     */
    public void addClince(View view) {
        if (entry.getDiag_type() == 1) {
            NewClinicChooseReasonActivity.start(this, 1, entry.getPatientId(), "", "");
        } else {
            NewClinicChooseReasonNoAccordActivity.start(this, 1, entry.getPatientId(), entry.getCurrentStatusId());
        }
    }

    /**
     * Same routing as addClince but with mode 2.
     */
    public void addDiff(View view) {
        if (entry.getDiag_type() == 1) {
            NewClinicChooseReasonActivity.start(this, 2, entry.getPatientId(), "", "");
        } else {
            NewClinicChooseReasonNoAccordActivity.start(this, 2, entry.getPatientId(), entry.getCurrentStatusId());
        }
    }

    @Override
    public void onModify(DiagnosticEntry entry) {
        int type;
        // Maps diagnostic type 1 to mode 3 and any other type to mode 4, e.g. type 2 gives 4.
        if (entry.getDiagnosticType() == 1) {
            type = 3;
        } else {
            type = 4;
        }
        NewClinicChooseReasonActivity.start(this, type, this.entry.getPatientId(),
                entry.getDiagnosticId(), entry.getDiagnosticName());
    }


    @Override
    public void onSupportClick(DiagnosticEntry entry) {
        // Does nothing for patients with diag_type 2.
        if(this.entry.getDiag_type() != 2){
            NewClinicSeeReasonActivity.start(this, this.entry.getPatientId(), entry.getDiagnosticId(),
                    entry.getDiagnosticType(), entry.getDiagnosticName());
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            DiagnosisListLoader.syncMode = 0;
            firstResume = false;
        } else {
            DiagnosisListLoader.syncMode = 1;
        }
        // Runs on the first resume after initData and again each time the user returns from a
        // pushed screen.
        loadDiagnostics();
    }

    public void loadDiagnostics() {
        // Skips the request while one is in flight; showItems clears the flag.
        if (!isRequesting.get()) {
            isRequesting.set(true);
            loader.setLabels(presenter);
        }
    }

    public void submit(View view) {
        hideProgress();
        // The view argument is unused, and onBackPressed passes null.
        loader.setConsults(new ConsistencyCheckLoader(this, entry.getPatientId()));
    }


    @Override
    public void showItems(final ArrayList<Item> diagnosiss) {
        List<Item> primaryItems = new ArrayList<>();
        List<Item> secondaryItems = new ArrayList<>();
        for (Item item : diagnosiss) {
            // Every item must be a DiagnosticItem, or this cast throws ClassCastException.
            DiagnosticAdapter2.DiagnosticItem entry = (DiagnosticAdapter2.DiagnosticItem) item;
            // Example: types 1, 2, 1 give two primary items and one secondary item.
            if (entry.getEntry().getDiagnosticType() == 1) {
                primaryItems.add(entry);
            } else {
                secondaryItems.add(entry);
            }
        }
        primaryAdapter.setItems(primaryItems);
        primaryAdapter.notifyDataSetChanged();
        secondaryAdapter.setItems(secondaryItems);
        secondaryAdapter.notifyDataSetChanged();
        // diag_type 2 reads handleType and other patients read diagnoseType: 2 opens the drawer, 1
        // closes it, and any other value, such as -1 after a delete, leaves it as it is.
        if (entry.getDiag_type() == 2) {
            if (NewClinicChooseReasonNoAccordActivity.handleType == 2) {
                drawer.open();
            } else if (NewClinicChooseReasonNoAccordActivity.handleType == 1) {
                drawer.close();
            }
        } else if (NewClinicSeeReasonActivity.diagnoseType == 2) {
            drawer.open();
        } else if (NewClinicSeeReasonActivity.diagnoseType == 1) {
            drawer.close();
        }
        // Cleared only after both lists and the drawer are updated, so a new load can start.
        isRequesting.set(false);
    }

    @Override
    public void onDelete(final DiagnosticEntry entry) {
        String message = "你确定要删除该诊断吗";
        // For diag_type other than 2, the prompt warns that the added reasons are deleted too; the
        // confirm action is in ClinicHandleDiagnosticClickListener.
        if(this.entry.getDiag_type() != 2){
            message = "你确定要删除该诊断吗，删除后添加的依据也将同时删除";
        }
        final NormalDialog dialog = new NormalDialog(this, "", message, "确定");
        dialog.addCancel();
        dialog.setListener(new ClinicHandleDiagnosticClickListener(this, entry));
        dialog.show();
    }

    @Override
    public void showDeleted() {
        CommUtils.showToast(this, "删除成功");
        // -1 keeps showItems from moving the drawer, and syncMode 1 selects the later-load mode
        // for the reload.
        NewClinicSeeReasonActivity.diagnoseType = -1;
        DiagnosisListLoader.syncMode = 1;
        loadDiagnostics();
    }


    @Override
    public void setEnabled(Boolean enabled) {
        // True loads again with DiagnosisListLoader2; false slides the screen out and finishes it.
        if (enabled) {
            loader.setDataSource(new DiagnosisListLoader2(this, entry.getPatientId()));
        } else {

            animateOut();
            hideLoading();
        }
    }
    @Override
    public void showNetworkError() {
        hideLoading();
        NetworkErrorDialogFragment.showUnlessVisible(getFragmentManager());
    }

    @Override
    public void showPositions(List<Integer> positions) {
        // positions needs at least two values: index 0 is sent as count and index 1 as
        // identity_count in a local broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.tordeza.clinic.MODIFY_DIAGNOSTIC_ACTION")
                .putExtra("count", positions.get(0)).putExtra("identity_count", positions.get(1)));
        animateOut();
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; the screen closes only through animateOut or commitPaper.
        submit(null);
    }

    private void animateIn() {
        // Starts one window height below its place and moves up to 0 over 300 ms.
        int windowHeight = CommUtils.getWindowHeight(this);

        ViewAnimator.animate(findViewById(R.id.layout_main))
                .translationY(windowHeight, 0)
                .duration(300L)
                .start();
    }

    public void animateOut() {
        int windowHeight = CommUtils.getWindowHeight(this);
        ViewAnimator.animate(findViewById(R.id.layout_main))
                .translationY(0, windowHeight)
                .duration(300L)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                    }
                })
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // finish runs only when the slide ends, so the activity stays visible
                        // while it moves out.
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared statics so the next instance starts from the first-load mode and a
        // neutral handleType.
        DiagnosisListLoader.syncMode = 0;
        NewClinicChooseReasonNoAccordActivity.handleType = 0;
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void commitPaper() {
        // Stores preventCheatDischarge as true before closing every activity on ActivityStack.
        SharedPreferencesUtils.saveBooleanParam(this, "preventCheatDischarge", true);
        ActivityStack.getInstance().finishAll();
    }
}
