/*
 * Acts as its own LoaderManager callbacks for one patient-info load under id 0. setPatientSource
 * stores the loader and restarts the id, and onCreateLoader hands the loader back. onLoadFinished
 * casts the result to PatientInfoEntry and routes it: a message equal to "0000" shows the entry,
 * while any other message goes to showMessage.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.clinic.loader2.PatientInfoLoader2;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.view2.PatientInfoCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PatientInfoPresenter implements LoaderManager.LoaderCallbacks {
    public static ChangeQuickRedirect patchRedirect;
    private PatientInfoCallback presenterView;
    private LoaderManager loaderManager;
    private PatientInfoLoader2 patientSource;

    public PatientInfoPresenter(PatientInfoCallback presenterView, LoaderManager loaderManager) {
        this.presenterView = presenterView;
        this.loaderManager = loaderManager;
    }

    public void setPatientSource(PatientInfoLoader2 patientSource) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{patientSource}, this, patchRedirect, false, 531)) {
            PatchProxy.accessDispatchVoid(new Object[]{patientSource}, this, patchRedirect, false, 531);
        } else {
            this.patientSource = patientSource;
            // The field is set first because onCreateLoader returns it. Loader 0 is not destroyed
            // after delivery; the next call here restarts it instead.
            loaderManager.restartLoader(0, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return patientSource;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The cast throws ClassCastException if the loader yields anything other than a
        // PatientInfoEntry. Null passes through the cast and reaches the null branch below.
        deliverPatientInfo(loader, (PatientInfoEntry) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void deliverPatientInfo(Loader<PatientInfoEntry> loader, PatientInfoEntry data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{loader, data}, this, patchRedirect, false, 532)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, patchRedirect, false, 532);
            return;
        }
        if (data != null) {
            // Comparing from the literal side keeps a null message from throwing. A null message
            // then goes to showMessage(null).
            if ("0000".equals(data.getMessage())) {
                presenterView.showPatientInfo(data);
            } else {
                presenterView.showMessage(data.getMessage());
            }
        } else {
            presenterView.showMessage("");
        }
    }

}
