/*
 * Runs five one-shot loads for a clinic reason screen through one LoaderManager. Each setter
 * stores a loader and restarts a fixed id: 0 for records, 1 for reasons, 2 for info, 3 for status
 * and 4 for types. The inner callbacks object for that id returns the stored loader from
 * onCreateLoader. When the load finishes, that object sends the result, or just a completion
 * signal, to the ModifyReasonCallback view and then destroys its id. The records result also fills
 * positionIndex, which dispatchLoaded later reads to turn an id into a list position for the view.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.SparseIntArray;

import com.tordeza.clinic.loader2.BasisTempSaveLoader;
import com.tordeza.clinic.loader2.ClearCacheLoader;
import com.tordeza.clinic.loader2.DiagnoseReasonSaveLoader;
import com.tordeza.clinic.loader2.InfoFlowLoader2;
import com.tordeza.clinic.loader2.ModifyReasonLoader;
import com.tordeza.clinic.model.entry.ModifyReasonEntry;
import com.tordeza.clinic.view2.ModifyReasonCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ClinicPresenter {

    /**
     * Static hook for the outer class only, since each inner class declares its own. While it is
     * null, every outer method runs its own body. When it is set and PatchProxy.isSupport accepts
     * a call, PatchProxy.accessDispatchVoid runs instead and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private LoaderManager loaderManager;
    private ModifyReasonCallback view;
    /**
     * Each loader field is read only by the matching callbacks object's onCreateLoader, so it must
     * hold the loader before its id is restarted.
     */
    private InfoFlowLoader2 recordLoader;
    private ModifyReasonLoader reasonLoader;
    private ClearCacheLoader infoLoader;
    private DiagnoseReasonSaveLoader statusLoader;
    private BasisTempSaveLoader typeLoader;
    private RecordCallbacks recordCallbacks;
    private ReasonCallbacks reasonCallbacks;
    private InfoCallbacks infoCallbacks;
    /**
     * Despite the names, statusCallbacks holds a TypeCallbacks and typeCallbacks holds a
     * StatusCallbacks. setStatus restarts id 3 with the first and setTypes restarts id 4 with the
     * second.
     */
    private final TypeCallbacks statusCallbacks;
    private final StatusCallbacks typeCallbacks;
    /**
     * Null until the first non-null records result arrives. Each later records result replaces it
     * with whatever getTypeCounts returns.
     */
    private SparseIntArray positionIndex;

    /**
     * Only stores the collaborators and builds the five callbacks objects. No load starts until a
     * setter is called.
     */
    public ClinicPresenter(ModifyReasonCallback view, LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
        this.view = view;
        recordCallbacks = new RecordCallbacks();
        reasonCallbacks = new ReasonCallbacks();
        infoCallbacks = new InfoCallbacks();
        statusCallbacks = new TypeCallbacks();
        typeCallbacks = new StatusCallbacks();
    }

    public void setRecords(InfoFlowLoader2 source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 503)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 503);
        } else {
            // The field is assigned before the restart because onCreateLoader reads recordLoader.
            // restartLoader, unlike initLoader, does not reuse a loader already created under id
            // 0, so the new source is used.
            recordLoader = source;
            loaderManager.restartLoader(0, null, recordCallbacks);
        }
    }

    public void dispatchLoaded(int id) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id)}, this, patchRedirect, false, 504)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id)}, this, patchRedirect, false, 504);
        } else if (positionIndex != null) {
            // SparseIntArray.get returns 0 for a missing key, so an unknown id selects position 0.
            // For example, if the index maps 7 to 3, dispatchLoaded(7) calls selectPosition(3) and
            // dispatchLoaded(9) calls selectPosition(0). Before any records result has arrived,
            // positionIndex is null and the call does nothing.
            int index = positionIndex.get(id);
            view.selectPosition(index);
        }
    }

    public void setReasons(ModifyReasonLoader source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 505)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 505);
        } else {
            // Same store-then-restart order as setRecords, here with id 1 and reasonCallbacks.
            reasonLoader = source;
            loaderManager.restartLoader(1, null, reasonCallbacks);
        }
    }

    public void setInfo(ClearCacheLoader source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 506)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 506);
        } else {
            // Id 2 with infoCallbacks. The ClearCacheLoader result is used only as a signal that
            // the load finished.
            infoLoader = source;
            loaderManager.restartLoader(2, null, infoCallbacks);
        }
    }

    public void setStatus(DiagnoseReasonSaveLoader source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 507)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 507);
        } else {
            // Id 3 goes to statusCallbacks, a TypeCallbacks, whose finish calls onReasonsSaved.
            statusLoader = source;
            loaderManager.restartLoader(3, null, statusCallbacks);
        }
    }

    public void setTypes(BasisTempSaveLoader source) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, 508)) {
            PatchProxy.accessDispatchVoid(new Object[]{source}, this, patchRedirect, false, 508);
        } else {
            // Id 4 goes to typeCallbacks, a StatusCallbacks, whose finish calls onBasisSaved.
            typeLoader = source;
            loaderManager.restartLoader(4, null, typeCallbacks);
        }
    }

    /**
     * Serves recordLoader under id 0 and feeds each finished records result into positionIndex and
     * the view.
     */
    private class RecordCallbacks implements LoaderManager.LoaderCallbacks<InfoFlowLoader2.InfoFlowResult> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 495)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 495);
            } else {
                // The id and args are ignored, and the loader stored by setRecords is returned
                // as-is.
                return recordLoader;
            }
        }

        @Override
        public void onLoadFinished(Loader<InfoFlowLoader2.InfoFlowResult> loader, InfoFlowLoader2.InfoFlowResult data) {
            // Routes delivery through deliverRecords, so its patch check also covers finished
            // results.
            deliverRecords(loader, data);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }

        /**
         * A null result leaves positionIndex and the view untouched. loaderManager.destroyLoader(0) is still
         * called after every delivery.
         */
        public void deliverRecords(Loader<InfoFlowLoader2.InfoFlowResult> loader, InfoFlowLoader2.InfoFlowResult data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 496)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 496);
                return;
            }
            if (data != null) {
                // Assigned before showType, so a dispatchLoaded call made while the view handles
                // this result already sees the new index.
                positionIndex = data.getTypeCounts();
                view.showType(data);
            }
            loaderManager.destroyLoader(0);
        }
    }

    /**
     * Serves reasonLoader under id 1. A null list skips the view but still reaches
     * loaderManager.destroyLoader(1).
     */
    private class ReasonCallbacks implements LoaderManager.LoaderCallbacks<ArrayList<ModifyReasonEntry>> {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader<ArrayList<ModifyReasonEntry>> onCreateLoader(int i, Bundle bundle) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, patchRedirect, false, 497)) {
                return (Loader<ArrayList<ModifyReasonEntry>>) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, patchRedirect, false, 497);
            } else {
                // Returns whatever setReasons stored, ignoring the id and bundle.
                return reasonLoader;
            }
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<ModifyReasonEntry>> listLoader, ArrayList<ModifyReasonEntry> entries) {
            deliverReasons(listLoader, entries);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<ModifyReasonEntry>> loader) {

        }

        public void deliverReasons(Loader<ArrayList<ModifyReasonEntry>> listLoader, ArrayList<ModifyReasonEntry> entries) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{listLoader, entries}, this, patchRedirect, false, 498)) {
                PatchProxy.accessDispatchVoid(new Object[]{listLoader, entries}, this, patchRedirect, false, 498);
                return;
            }
            if (entries != null) {
                view.showReasons(entries);
            }
            loaderManager.destroyLoader(1);
        }
    }

    /**
     * Serves statusLoader under id 3. The loaded data is never read, so any result, null included,
     * leads to onReasonsSaved.
     */
    private class TypeCallbacks implements LoaderManager.LoaderCallbacks {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 501)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 501);
            } else {
                // Returns the loader stored by setStatus. This class is held in the field named
                // statusCallbacks.
                return statusLoader;
            }
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 502)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 502);
                return;
            }
            // The view is told before id 3 is destroyed. A patched call skips both steps.
            view.onReasonsSaved();
            loaderManager.destroyLoader(3);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    }

    /**
     * Serves typeLoader under id 4. The result is ignored and onBasisSaved runs on every delivery.
     */
    private class StatusCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 499)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 499);
            } else {
                // Returns the loader stored by setTypes. This class is held in the field named
                // typeCallbacks.
                return typeLoader;
            }
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 500)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 500);
                return;
            }
            view.onBasisSaved();
            loaderManager.destroyLoader(4);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    }

    /**
     * Serves infoLoader under id 2. The result is ignored and onCacheCleared runs on every
     * delivery.
     */
    private class InfoCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, patchRedirect, false, 493)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, patchRedirect, false, 493);
            } else {
                // Returns the loader stored by setInfo, ignoring the id and args.
                return infoLoader;
            }
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 494)) {
                PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 494);
                return;
            }
            view.onCacheCleared();
            loaderManager.destroyLoader(2);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    }
}
