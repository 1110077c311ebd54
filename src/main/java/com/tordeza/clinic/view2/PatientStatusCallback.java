/*
 * Receives the list of patient status entries to display in one call.
 */
package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;

import java.util.List;

public interface PatientStatusCallback {

    public void showStatuses(List<DBClinicPatientStatusInfoEntry> entities);
}
