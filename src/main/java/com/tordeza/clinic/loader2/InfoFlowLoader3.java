/*
 * Loads, in the background, the flow-info record that latestTypeOneByPatientAndStatus returns for
 * the patient id and status id fixed at construction.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

public class InfoFlowLoader3 extends BaseLoader {
    private String patientId;
    private int statusId;

    public InfoFlowLoader3(Context context, String patientId, int statusId) {
        super(context);
        this.patientId = patientId;
        this.statusId = statusId;
    }

    @Override
    public Object loadInBackground() {
        return loadInfoFlow();
    }

    public DBClinicInfoFlowEntry loadInfoFlow() {
        ClinicInfoFlowDao infoFlowDao = new ClinicInfoFlowDao(getContext());
        // The DAO result is kept in the inherited data field and then cast and returned, so both
        // hold the same record.
        data = infoFlowDao.latestTypeOneByPatientAndStatus(patientId, statusId);
        return (DBClinicInfoFlowEntry) data;
    }
}
