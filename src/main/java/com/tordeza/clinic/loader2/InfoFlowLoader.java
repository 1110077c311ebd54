package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

/**
 * Loads one info-flow entry matching a key and a flow type.
 */
public class InfoFlowLoader extends BaseLoader {

    private String queryKey;

    private int flowType;

    public InfoFlowLoader(Context context, String key, int type) {
        super(context);
        this.queryKey = key;
        this.flowType = type;
    }

    @Override
    public Object loadInBackground() {
        return loadInfoFlow();
    }

    /**
     * Returns only the first match the DAO finds, never a list.
     */
    public DBClinicInfoFlowEntry loadInfoFlow() {
        return new ClinicInfoFlowDao(getContext()).queryFirstByDisposeAndStatus(this.queryKey, this.flowType);
    }
}
