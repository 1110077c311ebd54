/*
 * Looks up the flow-info records for one patient and status and returns the record question of the
 * first one. It returns null when the DAO gives a null or empty list. Unlike the other loaders in
 * this package that set it, this one leaves the inherited data field alone.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.List;

public class InquiryQuestionLoader extends BaseLoader {
    private String patientId;
    private int statusId;

    public InquiryQuestionLoader(Context context, String patientId, int statusId) {
        super(context);
        this.patientId = patientId;
        this.statusId = statusId;
    }

    @Override
    public Object loadInBackground() {
        return loadRecordQuestion();
    }

    public String loadRecordQuestion() {
        ClinicInfoFlowDao infoFlowDao = new ClinicInfoFlowDao(getContext());
        List<DBClinicInfoFlowEntry> list = infoFlowDao.listByPatientAndStatus(patientId, statusId);
        DBClinicInfoFlowEntry entry;
        if (null != list && 0 != list.size()) {
            // Only the first element is read, in whatever order listByPatientAndStatus returns.
            entry = list.get(0);
            return entry.getRecord_question();
        }
        return null;
    }
}
