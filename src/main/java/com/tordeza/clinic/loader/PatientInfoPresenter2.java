/*
 * Runs three loads for a PatientInfoActionCallback view through a caller-supplied LoaderManager:
 * patient info, a status string and a text string. Each load method stores the loader it receives
 * and restarts its id. That id's callback returns the stored loader from onCreateLoader. The info
 * callback shows the loaded entry, while the status and text callbacks discard their strings and
 * only tell the view that the step has ended.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.PatientInfoLoader;
import com.tordeza.clinic.loader2.ResultMessageLoader;
import com.tordeza.clinic.loader2.SyncDataLoader;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.PatientInfoActionCallback;

/**
 * Ids 0, 1 and 2 belong to the info, status and text loads. Each callback passes only its own id
 * to destroyLoader.
 */
public class PatientInfoPresenter2  {
    private PatientInfoActionCallback view;

    /**
     * All callbacks are created before any load, so each restart of an id reuses the same callback
     * object.
     */
    public PatientInfoPresenter2(PatientInfoActionCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
        statusCallbacks = new StatusCallbacks();
        infoCallbacks = new PatientInfoCallbacks();
        stringCallbacks = new StringCallbacks();
    }

    private StatusCallbacks statusCallbacks;
    private PatientInfoCallbacks infoCallbacks;
    private StringCallbacks stringCallbacks;
    private LoaderManager loaderManager;

    /**
     * Each loader field is null until its load method runs, and each is read only by its own
     * callback's onCreateLoader.
     */
    private PatientInfoLoader infoLoader;
    private ResultMessageLoader statusLoader;
    private SyncDataLoader textLoader;

    public void loadInfo(PatientInfoLoader source){
        this.infoLoader = source;
        loaderManager.restartLoader(0, null, infoCallbacks);
    }

    /**
     * Status and text loads both produce a String but use separate callback classes and ids. This
     * keeps their completions apart: one calls onDischarged, the other onSimulationEnded.
     */
    public void loadStatus(ResultMessageLoader source){
        this.statusLoader = source;
        loaderManager.restartLoader(1, null, statusCallbacks);
    }

    public void loadText(SyncDataLoader source){
        this.textLoader = source;
        loaderManager.restartLoader(2, null, stringCallbacks);
    }

    private class StringCallbacks implements LoaderManager.LoaderCallbacks<String> {

        @Override
        public Loader<String> onCreateLoader(int id, Bundle args) {
            return textLoader;
        }
        @Override
        public void onLoadFinished(Loader<String> loader,
                                   String data) {
            deliverResult(loader, data);
        }

        /**
         * The loaded string is ignored. Any delivery, null or not, calls onSimulationEnded and
         * passes id 2.
         */
        public void deliverResult(Loader<String> loader, String info) {
            view.onSimulationEnded();
            loaderManager.destroyLoader(2);
        }

        @Override
        public void onLoaderReset(Loader<String> loader) {
        }
    }

    /**
     * After a null entry, id 0 stays registered until the next loadInfo call restarts it.
     */
    private class PatientInfoCallbacks implements LoaderManager.LoaderCallbacks<PatientInfoEntry> {

        @Override
        public Loader<PatientInfoEntry> onCreateLoader(int id, Bundle bundle) {
            return infoLoader;
        }

        @Override
        public void onLoadFinished(Loader<PatientInfoEntry> loader,
                                   PatientInfoEntry data) {
            deliverResult(loader, data);
        }

        public void deliverResult(Loader<PatientInfoEntry> loader, PatientInfoEntry info){
            // A null entry reports a network error and skips passing id 0. Only a found entry
            // reaches showPatientInfo.
            if(info == null){
                view.showNetworkError();
            } else {
                view.showPatientInfo(info);
                loaderManager.destroyLoader(0);
            }
        }

        @Override
        public void onLoaderReset(Loader<PatientInfoEntry> loader) {
        }
    }


    /**
     * Has the same shape as StringCallbacks but serves id 1 from statusLoader, and ends with
     * onDischarged instead.
     */
    private class StatusCallbacks implements LoaderManager.LoaderCallbacks<String> {

        @Override
        public Loader<String> onCreateLoader(int id, Bundle args) {
            return statusLoader;
        }
        @Override
        public void onLoadFinished(Loader<String> loader,
                                   String data) {
            deliverResult(loader, data);
        }

        /**
         * The status text is not shown. Any delivery calls onDischarged and passes id 1.
         */
        public void deliverResult(Loader<String> loader, String info) {
            view.onDischarged();
            loaderManager.destroyLoader(1);
        }

        @Override
        public void onLoaderReset(Loader<String> loader) {
        }
    }
}
