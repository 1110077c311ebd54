/*
 * Searches a patient's info-flow records, taken in the DAO's order, for questions that contain a
 * keyword. Records whose id is in the excluded list, or whose record type is 0, 4 or 5, are
 * dropped. The remaining records are wrapped as ClinicSearchAdapter search items. Both setters
 * must be called before the loader runs.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.ClinicSearchAdapter;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowFilterLoader extends BaseLoader {

    private String patientId;

    private String keyword;

    private ArrayList<String> excludedIds;

    public InfoFlowFilterLoader(Context context, String patientId) {
        super(context);
        this.patientId = patientId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setExcludedIds(ArrayList<String> excludedIds) {
        this.excludedIds = excludedIds;
    }

    @Override
    public Object loadInBackground() {
        return loadFilteredFlow();
    }

    public ArrayList<me.drakeet.multitype.Item> loadFilteredFlow() {
        ArrayList<me.drakeet.multitype.Item> filteredItems = new ArrayList<>();
        ClinicInfoFlowDao flowDao = new ClinicInfoFlowDao(getContext());
        List<DBClinicInfoFlowEntry> allInfoFlow = flowDao.listByPatientOrderedByStatus(patientId);
        // keyword must be non-null, because String.contains throws NullPointerException on null.
        // The same holds for excludedIds in the check below.
        String keyword = this.keyword;
        int size = allInfoFlow.size();
        for (int i = 0; i < size; i++) {
            DBClinicInfoFlowEntry infoFlow = allInfoFlow.get(i);
            int type = infoFlow.getRecord_type();
            if (!infoFlow.getRecord_question().contains(keyword) || excludedIds.contains(infoFlow.getRecord_id())) {
                continue;
            }
            // Example: matching records of types 1, 4 and 6 produce two items, one for type 1 and
            // one for type 6.
            if (type != 0 && 4 != type && 5 != type) {
                filteredItems.add(new ClinicSearchAdapter.SearchItem(infoFlow));
            }
        }
        return filteredItems;
    }
}
