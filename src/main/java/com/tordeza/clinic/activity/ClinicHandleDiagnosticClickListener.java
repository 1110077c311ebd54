/*
 * On click, builds a SaveDisposeLoader from the activity entry's patient id and this listener's
 * diagnostic id, then passes it to the activity's loader through setDoctors.
 */
package com.tordeza.clinic.activity;

import android.view.View;

import com.tordeza.clinic.loader2.SaveDisposeLoader;
import com.tordeza.clinic.model.entry.DiagnosticEntry;

public class ClinicHandleDiagnosticClickListener implements View.OnClickListener{
    final ClinicHandleActivity activity;
    /**
     * Supplies only the diagnostic id; the patient id comes from the activity's own entry.
     */
    final DiagnosticEntry entry;
    ClinicHandleDiagnosticClickListener(ClinicHandleActivity activity, DiagnosticEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        SaveDisposeLoader loader = new SaveDisposeLoader(v.getContext()
                , activity.entry.getPatientId(), entry.getDiagnosticId());
        activity.loader.setDoctors(loader);
    }
}
