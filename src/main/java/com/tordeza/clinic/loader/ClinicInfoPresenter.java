/*
 * Runs five separate background loads through one caller-supplied LoaderManager and sends each
 * result to an ItemListLoadCallback view. Each load method stores the loader it is given in a
 * field, then restarts a fixed id with one of five callback objects. That callback's
 * onCreateLoader returns the stored field. Its onLoadFinished forwards to deliverResult, which
 * updates the view and, for usable results, destroys that id.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.base.tools.LogUtils;
import com.tordeza.clinic.loader2.ConsistencyCheckLoader;
import com.tordeza.clinic.loader2.DiagnosisListLoader2;
import com.tordeza.clinic.loader2.DiagnoseResetLoader;
import com.tordeza.clinic.loader2.DiagnosisWithHeaderLoader;
import com.tordeza.clinic.loader2.SaveDisposeLoader;
import com.tordeza.clinic.view2.ItemListLoadCallback;

import java.util.ArrayList;
import java.util.List;
import me.drakeet.multitype.Item;

public class ClinicInfoPresenter {
    /**
     * Ids used here are 0, 1, 2, 3 and 4. Id 2 has no constant and is written as the literal 2 in
     * loadFlag and FlagListCallbacks.
     */
    private static final int CLINIC_OVERVIEW_ID = 0;
    private static final int CLINIC_ITEMCOUNT_ID = 1;
    private static final int CLINIC_SUMMARY_ID = 3;
    private static final int CLINIC_DIAGNOSIS_COUNT_ID = 4;

    private LoaderManager loaderManager;
    private FlagListCallbacks flagCallbacks;
    private OverviewCallbacks overviewCallbacks;
    private BooleanCallbacks recordCallbacks;
    private SummaryCallbacks summaryCallbacks;
    /**
     * These fields are null until the matching load method sets them, and each is read only by one
     * callback's onCreateLoader.
     */
    private DiagnosisListLoader2 flagLoader;
    private ConsistencyCheckLoader countLoader;
    private DiagnoseResetLoader recordLoader;
    private DiagnosisWithHeaderLoader overviewLoader;
    private SaveDisposeLoader summaryLoader;
    private CountCallbacks countCallbacks;

    /**
     * All five callback objects are built once here, so every restart of an id reuses the same
     * instance. No load starts until a load method is called.
     */
    public ClinicInfoPresenter(ItemListLoadCallback view, LoaderManager manager) {
        this.view = view;
        this.loaderManager = manager;
        overviewCallbacks = new OverviewCallbacks();
        recordCallbacks = new BooleanCallbacks();
        flagCallbacks = new FlagListCallbacks();
        summaryCallbacks = new SummaryCallbacks();
        countCallbacks = new CountCallbacks();
    }

    /**
     * Every callback reports to this one view. It is set once in the constructor and never
     * cleared.
     */
    private ItemListLoadCallback view;

    /**
     * Serves id 4, started by loadRecord, and builds its loader from recordLoader.
     */
    public class CountCallbacks implements LoaderManager.LoaderCallbacks<Integer>{

        @Override
        public Loader<Integer> onCreateLoader(int id, Bundle args) {
            return recordLoader;
        }

        @Override
        public void onLoadFinished(Loader<Integer> loader,
                                   Integer count) {
            deliverResult(loader, count);
        }

        /**
         * The count's value is never read, so any non-null count, 0 or 12 alike, calls
         * showDiagnoseReset.
         */
        public void deliverResult(Loader<Integer> loader, Integer count) {
            // A null count leaves showDiagnoseReset uncalled and id 4 not passed to destroyLoader.
            if(count != null){
                view.showDiagnoseReset();
                loaderManager.destroyLoader(CLINIC_DIAGNOSIS_COUNT_ID);
            }
        }

        @Override
        public void onLoaderReset(Loader<Integer> loader) {

        }
    }

    /**
     * Serves id 1, started by loadCount, and builds its loader from countLoader.
     */
    private class BooleanCallbacks implements
            LoaderManager.LoaderCallbacks<Boolean> {

        @Override
        public Loader<Boolean> onCreateLoader(int id, Bundle args) {
            return countLoader;
        }

        @Override
        public void onLoadFinished(Loader<Boolean> loader, Boolean result) {
            deliverResult(loader, result);
        }

       /**
        * String.valueOf turns a null Boolean into the text "null" for the log. Id 1 is destroyed
        * whatever the result.
        */
       public void deliverResult(Loader<Boolean> loader, Boolean result) {
            LogUtils.e("onLoadFinished", String.valueOf(result));
            view.setEnabled(result);
            loaderManager.destroyLoader(CLINIC_ITEMCOUNT_ID);
        }

        @Override
        public void onLoaderReset(Loader<Boolean> loader) {
        }
    }

    private class SummaryCallbacks implements
            LoaderManager.LoaderCallbacks<Integer>{

        @Override
        public Loader<Integer> onCreateLoader(int id, Bundle args) {
            return summaryLoader;
        }

        @Override
        public void onLoadFinished(Loader<Integer> loader,
                                   Integer status) {
            deliverResult(loader, status);
        }

        /**
         * Like CountCallbacks, this ignores the status value, so 0 and -1 both lead to
         * showDeleted.
         */
        public void deliverResult(Loader<Integer> loader, Integer status) {

            // A null status skips both showDeleted and passing id 3.
            if(status != null) {
                view.showDeleted();
                loaderManager.destroyLoader(CLINIC_SUMMARY_ID);
            }
        }

        @Override
        public void onLoaderReset(Loader<Integer> loader) {
        }
    }

    /**
     * Restart and destroy both use the literal 2. Changing only one of them would stop this
     * callback from destroying the loader it started.
     */
    private class FlagListCallbacks implements
            LoaderManager.LoaderCallbacks<List<Integer>> {

        @Override
        public Loader<List<Integer>> onCreateLoader(int id, Bundle args) {
            return flagLoader;
        }

        @Override
        public void onLoadFinished(Loader<List<Integer>> loader,
                                   List<Integer> list) {
            deliverResult(loader, list);
        }

        public void deliverResult(Loader<List<Integer>> loader, List<Integer> list) {

            // A null list reports a network error and skips passing id 2. An empty, non-null list
            // still reaches showPositions.
            if(list == null)
                view.showNetworkError();
            else {
                view.showPositions(list);
                loaderManager.destroyLoader(2);
            }
        }

        @Override
        public void onLoaderReset(Loader<List<Integer>> loader) {
        }
    }

    private class OverviewCallbacks implements
            LoaderManager.LoaderCallbacks<ArrayList<Item>> {

        @Override
        public Loader<ArrayList<Item>> onCreateLoader(int id, Bundle args) {
            return overviewLoader;
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<Item>> loader,
                                   ArrayList<Item> data) {
            deliverResult(loader, data);
        }

       /**
        * This callback has no null check: a null list still reaches showItems, and id 0 is still
        * destroyed.
        */
       public void deliverResult(Loader<ArrayList<Item>> loader, ArrayList<Item> data) {
            view.showItems(data);
            loaderManager.destroyLoader(CLINIC_OVERVIEW_ID);
        }

        @Override
        public void onLoaderReset(Loader<ArrayList<Item>> loader) {
        }
    }

    /**
     * Each load method sets its field before calling restartLoader, because restartLoader gets the
     * loader from the callback's onCreateLoader, which returns that field.
     */
    public void loadFlag(DiagnosisListLoader2 source){
        this.flagLoader = source;
        loaderManager.restartLoader(2, null, flagCallbacks);
    }

    public void loadOverview(DiagnosisWithHeaderLoader source) {
        this.overviewLoader = source;
        loaderManager.restartLoader(CLINIC_OVERVIEW_ID, null, overviewCallbacks);
    }

    public void loadSummary(SaveDisposeLoader source) {
        this.summaryLoader = source;
        loaderManager.restartLoader(CLINIC_SUMMARY_ID, null, summaryCallbacks);
    }

    /**
     * Restarts id 1 with recordCallbacks, the BooleanCallbacks instance, whose loader is
     * countLoader.
     */
    public void loadCount(ConsistencyCheckLoader source) {
        this.countLoader = source;
        loaderManager.restartLoader(CLINIC_ITEMCOUNT_ID, null, recordCallbacks);
    }

    /**
     * Restarts id 4 with countCallbacks, the CountCallbacks instance, whose loader is
     * recordLoader.
     */
    public void loadRecord(DiagnoseResetLoader source){
        this.recordLoader = source;
        loaderManager.restartLoader(CLINIC_DIAGNOSIS_COUNT_ID, null, countCallbacks);
    }
}
