package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.entry.PatientInfoEntry;

/**
 * Receives one patient info entry, or showNetworkError when none is loaded.
 */
public interface PatientInfoActionCallback {

    public void onDischarged();

    public void onSimulationEnded();

    public void showPatientInfo(PatientInfoEntry flow);

    public void showNetworkError();
}
