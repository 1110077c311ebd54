/*
 * Loads one patient's status records with a single call to
 * PatientStatusInfoDao.queryStatusInfoOrdered and returns that list unchanged. Ordering and the
 * empty-result case are left to the DAO.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.PatientStatusInfoDao;
import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;

import java.util.List;

public class PatientStatusLoader extends BaseLoader {

    private String patientId;

    public PatientStatusLoader(Context context, String patientId) {
        super(context);
        this.patientId = patientId;
    }

    @Override
    public Object loadInBackground() {
        return loadPatientStatus();
    }

    public List<DBClinicPatientStatusInfoEntry> loadPatientStatus() {
        return new PatientStatusInfoDao(getContext()).queryStatusInfoOrdered(patientId);
    }

}
