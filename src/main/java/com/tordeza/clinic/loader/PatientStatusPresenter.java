/*
 * Loads patient status rows under id 0, with the presenter itself acting as the typed
 * LoaderManager callbacks. setStatusSource stores the loader and restarts the id, and
 * onCreateLoader ignores its arguments and returns that stored loader. onLoadFinished forwards the
 * list to deliverStatusList, which shows it and then destroys the loader.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.PatientStatusLoader;
import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;
import com.tordeza.clinic.view2.PatientStatusCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PatientStatusPresenter implements LoaderManager.LoaderCallbacks<List<DBClinicPatientStatusInfoEntry>> {
    public static ChangeQuickRedirect patchRedirect;
    private PatientStatusCallback view;
    private LoaderManager loaderManager;
    /**
     * Must be set before the restart, since onCreateLoader returns it as-is.
     */
    private PatientStatusLoader statusSource;

    public PatientStatusPresenter(PatientStatusCallback view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
    }

    public void setStatusSource(PatientStatusLoader statusSource) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{statusSource}, this, patchRedirect, false, 533)) {
            PatchProxy.accessDispatchVoid(new Object[]{statusSource}, this, patchRedirect, false, 533);
        } else {
            this.statusSource = statusSource;
            // restartLoader, rather than initLoader, makes a newly passed source replace any
            // loader already registered under id 0.
            loaderManager.restartLoader(0, null, this);
        }
    }

    @Override
    public Loader<List<DBClinicPatientStatusInfoEntry>> onCreateLoader(int id, Bundle args) {
        return statusSource;
    }

    @Override
    public void onLoadFinished(Loader<List<DBClinicPatientStatusInfoEntry>> loader, List<DBClinicPatientStatusInfoEntry> data) {
        // Goes through deliverStatusList so its patch check also covers finished results.
        deliverStatusList(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<List<DBClinicPatientStatusInfoEntry>> loader) {

    }

    public void deliverStatusList(Loader<List<DBClinicPatientStatusInfoEntry>> loader, List<DBClinicPatientStatusInfoEntry> data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 534)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 534);
            return;
        }
        // A null view only skips display. The list, possibly null, is passed on unchecked, and
        // loaderManager.destroyLoader(0) runs either way.
        if (view != null) {
            view.showStatuses(data);
        }
        loaderManager.destroyLoader(0);
    }
}
