/*
 * Drives three loads for a RecordCallback view through one LoaderManager: flow detail on id 0, the
 * flow list on id 1 and a single flow entry on id 2. Each load method stores its loader in a field
 * and restarts the id with a callback object whose onCreateLoader returns that field. A non-null
 * detail result also sets indexMap, which deleteByIndex reads. Until such a result arrives,
 * deleteByIndex does nothing.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.SparseIntArray;

import com.tordeza.clinic.loader2.InfoFlowLoader3;
import com.tordeza.clinic.loader2.MenuLoader2;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view2.RecordCallback;

import java.util.List;

public class PatientFlowPresenter2 {

    private RecordCallback view;

    /**
     * The callbacks are built here, before any load. The loader fields stay null until their load
     * method runs.
     */
    public PatientFlowPresenter2(RecordCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
        detailCallbacks = new FlowDetailCallbacks();
        flowListCallbacks = new FlowListCallbacks();
        entryCallbacks = new FlowEntryCallbacks();
    }

    private final FlowListCallbacks flowListCallbacks;
    private PatientFlowLoader flowListLoader;
    private MenuLoader2 detailLoader;
    private LoaderManager loaderManager;
    private FlowEntryCallbacks entryCallbacks;
    private InfoFlowLoader3 entryLoader;
    private FlowDetailCallbacks detailCallbacks;
    /**
     * Null until a detail load delivers a non-null result. It is then replaced on each later
     * non-null detail result.
     */
    private SparseIntArray indexMap;

    /**
     * A new detail result replaces indexMap, so calling this again can change how later
     * deleteByIndex calls map their indexes.
     */
    public void loadFlowDetail(MenuLoader2 source){
        this.detailLoader = source;
        loaderManager.restartLoader(0, null, detailCallbacks);
    }

    // maps the index through the loaded index map and selects the resulting position
    public void deleteByIndex(int index){
        if(indexMap != null){
            // SparseIntArray.get returns 0 for a missing key. For example, with a map holding only
            // 3 to 7, index 3 selects position 7 and index 5 selects position 0.
            int position = indexMap.get(index);
            view.selectPosition(position);
        }
    }

    /**
     * The parameter has the same name as the field, so the "this." is needed. Without it the field
     * would keep its old loader, and onCreateLoader would return that.
     */
    public void loadFlowList(PatientFlowLoader flowListLoader) {
        this.flowListLoader = flowListLoader;
        loaderManager.restartLoader(1, null, flowListCallbacks);
    }

    /**
     * Id 2 is never destroyed by its callback, so each call here depends on restartLoader to
     * replace the earlier entry loader.
     */
    public void loadFlowEntry(InfoFlowLoader3 source) {
        this.entryLoader = source;
        loaderManager.restartLoader(2, null, entryCallbacks);
    }

    /**
     * This is the only load here that never hands its id to destroyLoader. A null entry is dropped
     * without reaching the view.
     */
    private class FlowEntryCallbacks
            implements LoaderManager.LoaderCallbacks<DBClinicInfoFlowEntry> {

        @Override
        public Loader<DBClinicInfoFlowEntry> onCreateLoader(int id, Bundle bundle) {
            return entryLoader;
        }

        @Override
        public void onLoadFinished(Loader<DBClinicInfoFlowEntry> loader,
                                   DBClinicInfoFlowEntry data) {
            deliverResult(loader, data);
        }

        public void deliverResult(Loader<DBClinicInfoFlowEntry> loader, DBClinicInfoFlowEntry entry){
            if(entry != null)
                view.showFlowEntry(entry);
        }

        @Override
        public void onLoaderReset(Loader<DBClinicInfoFlowEntry> loader) {
        }
    }

    private class FlowDetailCallbacks implements LoaderManager.LoaderCallbacks<MenuLoader2.MenuResult> {

        @Override
        public Loader<MenuLoader2.MenuResult> onCreateLoader(int id, Bundle bundle) {
            return detailLoader;
        }

        @Override
        public void onLoadFinished(Loader<MenuLoader2.MenuResult> loader,
                                   MenuLoader2.MenuResult result) {
            deliverResult(loader, result);
        }


        public void deliverResult(Loader<MenuLoader2.MenuResult> loader,
                MenuLoader2.MenuResult result){
            // A null result keeps the previous indexMap and view state, but id 0 is still passed
            // to destroyLoader.
            if(result != null) {
                indexMap = result.getIndexMap();
                // Both view calls read from the same result, so the shown list and the range
                // always come from one delivery.
                view.showAll(result.getItems(), result.getNames(), result.getEntries());
                view.updateRange(result.getMaxCount(), result.getDoneCount());
            }
            loaderManager.destroyLoader(0);
        }

        @Override
        public void onLoaderReset(Loader<MenuLoader2.MenuResult> loader) {

        }
    }

    private class FlowListCallbacks
            implements LoaderManager.LoaderCallbacks<List<PatientFlowInfoItemModel>> {

        @Override
        public Loader<List<PatientFlowInfoItemModel>> onCreateLoader(int id, Bundle args) {
            return flowListLoader;
        }

        @Override
        public void onLoadFinished(Loader<List<PatientFlowInfoItemModel>> loader,
                                   List<PatientFlowInfoItemModel> data) {
            deliverResult(loader, data);
        }

        /**
         * Only the first model is shown and the rest are ignored. A list like [null, m] passes the
         * emptiness check but then shows nothing and reports no error.
         */
        public void deliverResult(Loader<List<PatientFlowInfoItemModel>> loader,
                                  List<PatientFlowInfoItemModel> info){

            if(info != null && !info.isEmpty()) {
                PatientFlowInfoItemModel model = info.get(0);
                if(model != null)
                    view.showFlowItem(model);
            } else {
                // A null or empty list calls showNetworkError instead of showing an item. Id 1 is
                // passed to destroyLoader either way.
                view.showNetworkError();
            }

            loaderManager.destroyLoader(1);
        }

        @Override
        public void onLoaderReset(Loader<List<PatientFlowInfoItemModel>> loader) {
        }
    }

}
