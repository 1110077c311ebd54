/*
 * Receives one patient info entry to show, or a message text.
 */
package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.entry.PatientInfoEntry;

public interface PatientInfoCallback {

    public void showPatientInfo(PatientInfoEntry item);

    public void showMessage(String message);
}
