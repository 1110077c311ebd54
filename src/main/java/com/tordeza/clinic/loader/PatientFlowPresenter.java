/*
 * Loads a patient's item list on id 0 and a patient-flow list on id 1 into a flow-list view via
 * one LoaderManager. loadPatientInfo and loadFlow store the caller's loader before restarting its
 * id. The inner callbacks return that loader, push its result to the view and then destroy it. The
 * info result also yields two indexes, getLabIndex into pendingCount and getImagingIndex into
 * finishedCount, which showPending and showFinished later pass to selectPosition. Every method
 * gives way to a registered Robust patch through PatchProxy.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.MenuLoader;
import com.tordeza.clinic.loader2.MenuLoader.MenuResult;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view2.FlowListCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PatientFlowPresenter {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caller-supplied loaders, read by the matching onCreateLoader. Each must be set before its id
     * is restarted.
     */
    private MenuLoader infoLoader;
    private PatientFlowLoader flowLoader;


    private PatientInfoCallbacks infoCallbacks;

    private PatientFlowCallbacks flowCallbacks;

    private FlowListCallback view;

    private LoaderManager loaderManager;

    /**
     * Position selected by showPending. It is copied from getLabIndex in deliverInfo and is 0
     * until a non-null info result arrives.
     */
    private int pendingCount;

    /**
     * Position selected by showFinished. It is copied from getImagingIndex in deliverInfo and is 0
     * until then.
     */
    private int finishedCount;


    public PatientFlowPresenter(FlowListCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
        infoCallbacks = new PatientInfoCallbacks();
        flowCallbacks = new PatientFlowCallbacks();

    }

    public void loadPatientInfo(MenuLoader loader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, 481)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader}, this, changeQuickRedirect, false, 481);
            return;
        }
        infoLoader = loader;
        // infoLoader is assigned before the restart because onCreateLoader for id 0 returns it.
        loaderManager.restartLoader(0, null, infoCallbacks);
    }

    public void showPending() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 482)) {
            // Called before any info result, this selects position 0.
            view.selectPosition(pendingCount);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 482);
        }
    }

    public void showFinished() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 483)) {
            // Uses the imaging index from the latest non-null info result.
            view.selectPosition(finishedCount);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 483);
        }
    }

    public void loadFlow(PatientFlowLoader loader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, 484)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader}, this, changeQuickRedirect, false, 484);
            return;
        }
        flowLoader = loader;
        // Uses id 1, so the info loader on id 0 is left running.
        loaderManager.restartLoader(1, null, flowCallbacks);
    }

    /**
     * Serves id 0 with infoLoader and turns a MenuResult into view updates plus the two stored
     * indexes.
     */
    private class PatientInfoCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoadFinished(Loader loader, Object obj) {
            deliverInfo(loader, (MenuResult) obj);
        }

        private PatientInfoCallbacks() {
        }


        @Override
        public Loader<MenuResult> onCreateLoader(int id, Bundle args) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 479)) {
                return infoLoader;
            }
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 479);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }

        public void deliverInfo(Loader<MenuResult> loader, MenuResult result) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{loader, result}, this, changeQuickRedirect, false, 480)) {
                if (result != null) {
                    // Both indexes are stored before any view call, so showPending and
                    // showFinished see the new values as soon as the list is shown.
                    finishedCount = result.getImagingIndex();
                    pendingCount = result.getLabIndex();
                    view.showItems(result.getItems());
                    view.updateRange(result.getMaxCount(), result.getDoneCount());
                    // Arguments are lab-empty first, then imaging-empty.
                    view.setTabVisibility(result.isLabEmpty(), result.isImagingEmpty());
                }
                // Runs even for a null result. In that case the stored indexes keep their earlier
                // values.
                loaderManager.destroyLoader(0);
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{loader, result}, this, changeQuickRedirect, false, 480);
        }
    }

    /**
     * Serves id 1 with flowLoader and forwards the flow list to the view.
     */
    private class PatientFlowCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoadFinished(Loader loader, Object obj) {
            deliverFlow(loader, (List) obj);
        }

        private PatientFlowCallbacks() {
        }


        @Override
        public Loader<List<PatientFlowInfoItemModel>> onCreateLoader(int id, Bundle args) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 477)) {
                return flowLoader;
            }
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 477);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }


        public void deliverFlow(Loader<List<PatientFlowInfoItemModel>> loader, List<PatientFlowInfoItemModel> list) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{loader, list}, this, changeQuickRedirect, false, 478)) {
                // A null list reports a network error. A non-null empty list still goes to
                // showFlowItems and hides loading.
                if (list != null) {
                    view.showFlowItems(list);
                    // reloadMenu follows only a successful, non-null delivery.
                    view.reloadMenu();
                } else {
                    view.showNetworkError();
                }
                // Destroying id 1 after each delivery means every loadFlow call creates the loader
                // afresh.
                loaderManager.destroyLoader(1);
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{loader, list}, this, changeQuickRedirect, false, 478);
        }
    }
}
