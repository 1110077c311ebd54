/*
 * Collects the record id of every basis temp row for one diagnose id, in the order the DAO returns
 * them.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;

import java.util.ArrayList;
import java.util.List;

public class RecordIdsLoader extends BaseLoader {

    private String diagnoseId;

    public RecordIdsLoader(Context context, String diagnoseId) {
        super(context);
        this.diagnoseId = diagnoseId;
    }

    @Override
    public Object loadInBackground() {
        return loadRecordIds();
    }

    public ArrayList<String> loadRecordIds() {
        ArrayList<String> recordIds = new ArrayList<>();
        ClinicBasisTempDao basisTempDao = new ClinicBasisTempDao(getContext());
        List<DBClinicBasisTempEntry> basisTempEntries = basisTempDao.listByDiagId(diagnoseId);
        // A null query result gives null, while an empty result gives an empty list, so callers
        // must handle both.
        if (basisTempEntries == null) {
            return null;
        }
        int size = basisTempEntries.size();
        for (int i = 0; i < size; i++) {
            // Ids are copied one per row, so duplicates are kept and nothing is filtered.
            recordIds.add(basisTempEntries.get(i).getRecord_id());
        }
        return recordIds;
    }
}
