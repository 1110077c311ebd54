/*
 * Compares the saved clinic tables with their temp copies to decide whether there are unsaved
 * changes. It first checks the patient's done menu items: the counts must be equal, and every temp
 * item must find a saved item with the same dispose id and done type. Only if that passes does it
 * compare the basis rows of both tables on diagnose id, dispose id, dispose type and status id.
 * Any mismatch returns true at once.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.clinic.dao.ClinicBasisDao;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;
import com.tordeza.clinic.manager.ClinicEntryMapper;
import com.tordeza.clinic.model.entry.DBClinicBasisEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import java.util.List;

public class ConsistencyCheckLoader extends BaseLoader {

    private String patientId;

    public ConsistencyCheckLoader(Context context, String patientId) {
        super(context);
        this.patientId = patientId;
    }

    @Override
    public Object loadInBackground() {
        return checkConsistency();
    }

    /**
     * Returns true if the temporary tables differ from the saved ones.
     */
    public Boolean checkConsistency() {
        // result starts true and becomes false only after both checks pass. Every early return
        // yields true.
        Boolean result = true;
        ClinicMenuItemDao menuItem = new ClinicMenuItemDao(getContext());
        ClinicMenuItemTempDao menuItemTemp = new ClinicMenuItemTempDao(getContext());
        List<DBClinicMenuItemEntry> menuItemEntries = menuItem.queryDoneItems(patientId);
        // Temp rows are mapped to DBClinicMenuItemEntry so that both lists can be compared with
        // the same getters.
        List<DBClinicMenuItemEntry> tempMenuItemEntries = ClinicEntryMapper.toMenuItems(menuItemTemp.queryDoneItemsNonZero(patientId));

        // A count difference ends the check at once. For example, 3 saved items against 2 temp
        // items returns true without comparing any fields.
        if (menuItemEntries.size() == tempMenuItemEntries.size()) {
            for (DBClinicMenuItemEntry tempMenuEntry : tempMenuItemEntries) {
                boolean isSame = false;
                // A match does not use up the saved entry, so the test is only that each temp item
                // has some equal saved item. With equal counts, two identical temp items can both
                // match one saved item.
                for (DBClinicMenuItemEntry menuEntry : menuItemEntries) {
                    LogUtils.e("tempMenuEntry.getDisposeId()", tempMenuEntry.getDisposeId());
                    LogUtils.e("menuEntry.getDisposeId()", menuEntry.getDisposeId());

                    LogUtils.e("tempMenuEntry.getDoneType()", String.valueOf(tempMenuEntry.getDoneType()));
                    LogUtils.e("menuEntry.getDoneType()", String.valueOf(menuEntry.getDoneType()));

                    LogUtils.e("tempMenuEntry.getDisposeId() == menuEntry.getDisposeId()",
                            String.valueOf(tempMenuEntry.getDisposeId() == menuEntry.getDisposeId()));
                    LogUtils.e("tempMenuEntry.getDisposeId().equals(menuEntry.getDisposeId())",
                            String.valueOf(tempMenuEntry.getDisposeId().equals(menuEntry.getDisposeId())));

                    LogUtils.e("tempMenuEntry.getDoneType() == menuEntry.getDoneType()",
                            String.valueOf(tempMenuEntry.getDoneType() == menuEntry.getDoneType()));

                    // Dispose ids are compared by value with equals, and done types with ==. The
                    // temp entry's dispose id must be non-null, since the logging above already
                    // calls equals on it.
                    if ((tempMenuEntry.getDisposeId().equals(menuEntry.getDisposeId()))
                            && (tempMenuEntry.getDoneType() == menuEntry.getDoneType())) {
                        isSame = true;
                    }
                }
                // The first temp item with no match ends the check with true. Later items and both
                // basis tables are then left unexamined.
                if (!isSame) {
                    LogUtils.e("isSame---menu", String.valueOf(isSame));
                    result = true;
                    return result;
                }
            }
        } else {
            result = true;
            LogUtils.e("menuItemEntriessize", String.valueOf(menuItemEntries.size()));
            LogUtils.e("menuItemTempEntriessize", String.valueOf(tempMenuItemEntries.size()));
            return result;
        }

        ClinicBasisDao basisDao = new ClinicBasisDao(getContext());
        ClinicBasisTempDao basisTemp = new ClinicBasisTempDao(getContext());
        List<DBClinicBasisEntry> basisEntries = basisDao.listAll();
        // Temp basis rows are mapped to DBClinicBasisEntry so they can be compared field by field.
        // Neither listAll call takes the patient id.
        List<DBClinicBasisEntry> basisTempEntries = ClinicEntryMapper.toBasisEntries(basisTemp.listAll());
        // The sizes are checked first, so the nested matching below only runs on lists of equal
        // length.
        if (basisEntries.size() != basisTempEntries.size()) {
            LogUtils.e("basisEntriesEntriessize", String.valueOf(basisEntries.size()));
            LogUtils.e("basisTempEntriessize", String.valueOf(basisTempEntries.size()));
            result = true;
            return result;
        }
        for (DBClinicBasisEntry tempBasisEntry : basisTempEntries) {
            boolean isSame1 = false;
            for (DBClinicBasisEntry basisEntry : basisEntries) {
                // All four fields must agree. Diagnose id and dispose id are compared with equals,
                // and dispose type and status id with ==.
                if (tempBasisEntry.getDiag_id().equals(basisEntry.getDiag_id()) &&
                        tempBasisEntry.getDispose_id().equals(basisEntry.getDispose_id()) &&
                        tempBasisEntry.getDiag_dispose_type() == basisEntry.getDiag_dispose_type() &&
                        tempBasisEntry.getStatusId() == basisEntry.getStatusId()
                ) {
                    LogUtils.e("tempBasisEntry.getDiag_id()", tempBasisEntry.getDiag_id());
                    LogUtils.e("basisEntry.getDiag_id()", basisEntry.getDiag_id());
                    LogUtils.e("tempBasisEntry.getDispose_id()", tempBasisEntry.getDispose_id());
                    LogUtils.e("basisEntry.getDispose_id()", basisEntry.getDispose_id());
                    isSame1 = true;
                }
            }
            // Same rule as the menu check: a single unmatched temp row returns true.
            if (!isSame1) {
                result = true;
                return result;
            }
        }

        // Reached only when the sizes match and every temp menu item and every temp basis row
        // found an equal saved one.
        result = false;
        return result;
    }
}
