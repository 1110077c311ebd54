/*
 * Returns whatever ClinicInfoFlowDao.queryFirstByDisposeAndStatus gives for the stored dispose id
 * and status id, with no further processing or null check.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

/**
 * Loads one info-flow entry matching a dispose id and a status id.
 */
public class InfoFlowLoader extends BaseLoader {

    private String disposeId;

    private int statusId;

    public InfoFlowLoader(Context context, String disposeId, int statusId) {
        super(context);
        this.disposeId = disposeId;
        this.statusId = statusId;
    }

    @Override
    public Object loadInBackground() {
        return loadInfoFlow();
    }

    public DBClinicInfoFlowEntry loadInfoFlow() {
        return new ClinicInfoFlowDao(getContext()).queryFirstByDisposeAndStatus(this.disposeId, this.statusId);
    }
}
