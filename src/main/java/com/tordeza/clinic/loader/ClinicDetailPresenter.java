/*
 * Drives two loaders through one LoaderManager for a menu view, with the menu detail on id 0 and
 * the patient flow on id 1. loadDetail and loadFlow store the caller's loader in a field and
 * restart its id. The matching inner callbacks object returns that field from onCreateLoader,
 * hands the result to the view and then destroys the loader, so each restart delivers at most
 * once. Every method first checks the static Robust redirect, and when a patch claims the call it
 * is handed to PatchProxy instead of running the body.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.ClinicMenuLoader;
import com.tordeza.clinic.loader2.ClinicMenuLoader.MenuResult;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view2.MenuCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ClinicDetailPresenter {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaders supplied by the caller. Each onCreateLoader returns the matching field, so a field
     * must be assigned before its id is restarted, or the LoaderManager receives null or a stale
     * loader.
     */
    private ClinicMenuLoader detailSource;
    private PatientFlowLoader flowSource;

    /**
     * Both callback objects are built once in the constructor and reused across every restart of
     * their id.
     */
    private final FirstPatientCallbacks flowCallbacks;

    private ClinicDetailCallbacks detailCallbacks;

    private MenuCallback view;

    private LoaderManager loaderManager;

    public ClinicDetailPresenter(MenuCallback view, LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
        this.view = view;
        detailCallbacks = new ClinicDetailCallbacks();
        flowCallbacks = new FirstPatientCallbacks();
    }

    public void loadDetail(ClinicMenuLoader loader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, 489)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader}, this, changeQuickRedirect, false, 489);
            return;
        }
        // Assigned first because restartLoader makes the LoaderManager call onCreateLoader, which
        // reads this field. restartLoader also replaces any loader already registered under id 0
        // instead of reusing it.
        detailSource = loader;
        loaderManager.restartLoader(0, null, detailCallbacks);
    }

    public void loadFlow(PatientFlowLoader loader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, 490)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader}, this, changeQuickRedirect, false, 490);
            return;
        }
        // Same order as loadDetail, but on id 1 with the flow callbacks.
        flowSource = loader;
        loaderManager.restartLoader(1, null, flowCallbacks);
    }




    /**
     * Serves id 1 by handing out flowSource. Only the first entry of a delivered list reaches the
     * view.
     */
    private class FirstPatientCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FirstPatientCallbacks() {
        }

        @Override
        public void onLoadFinished(Loader loader, Object obj) {
            // The raw LoaderCallbacks signature receives Object, so the result is cast to List
            // here. A result of any other type would throw ClassCastException.
            deliverFlowItem(loader, (List) obj);
        }

        @Override
        public Loader<List<PatientFlowInfoItemModel>> onCreateLoader(int id, Bundle arg1) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(id), arg1}, this, changeQuickRedirect, false, 485)) {
                // Runs when no patch is registered for this method. Returns whatever loadFlow
                // stored last.
                return flowSource;
            }
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), arg1}, this, changeQuickRedirect, false, 485);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }


        public void deliverFlowItem(Loader<List<PatientFlowInfoItemModel>> loader, List<PatientFlowInfoItemModel> data) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, 486)) {
                if (data != null && !data.isEmpty()) {
                    // For a list of three entries, only data.get(0) is shown. If that first entry
                    // is null, neither showFlowItem nor hideMenu is called.
                    PatientFlowInfoItemModel model = data.get(0);
                    if (model != null) {
                        view.showFlowItem(model);
                    }
                } else {
                    // Null or empty data hides the menu instead of showing an empty state.
                    view.hideMenu();
                }
                // Reached on every unpatched delivery, including null and empty lists. The loader
                // under id 1 is removed after one result, and the next loadFlow registers a new
                // one.
                loaderManager.destroyLoader(1);
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, changeQuickRedirect, false, 486);
        }
    }

    /**
     * Serves id 0 by handing out detailSource, and passes a MenuResult on to the view.
     */
    private class ClinicDetailCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoadFinished(Loader loader, Object obj) {
            // Casts the raw Object to MenuResult. A result of another type would throw
            // ClassCastException.
            deliverDetail(loader, (MenuResult) obj);
        }

        private ClinicDetailCallbacks() {
        }


        @Override
        public Loader<MenuResult> onCreateLoader(int id, Bundle args) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 487)) {
                return detailSource;
            }
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 487);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }


        public void deliverDetail(Loader<MenuResult> loader, MenuResult result) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{loader, result}, this, changeQuickRedirect, false, 488)) {
                // A null result makes no view call at all, but the loader below is still
                // destroyed.
                if (result != null) {
                    // The menu receives the whole result together with its done items. The range
                    // is given as max count, then done count.
                    ArrayList<DBClinicMenuItemEntry> list = result.getDoneItems();
                    view.showMenu(result, list);
                    view.updateRange(result.getMaxCount(), result.getDoneCount());
                }
                // Runs whether or not a result arrived, so id 0 holds no loader until loadDetail
                // restarts it.
                loaderManager.destroyLoader(0);
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{loader, result}, this, changeQuickRedirect, false, 488);
        }
    }
}
