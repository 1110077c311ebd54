/*
 * Builds the view-item list for the type-four flow entries of one record, grouping them by status,
 * then operation, then sub-type name. A new status adds a status title. A new operation adds a top
 * row and a time row holding that entry's time cost. A new sub-type adds a left title with its
 * small icon, and every entry adds a numbered treatment row. Bottom rows close runs of equal
 * operation and status, found by looking at the next entry.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate.ClinicRecordBottomItem;
import com.tordeza.clinic.adapter.RecordTimeAdapter.TimeItem;
import com.tordeza.clinic.adapter.RecordTitleLeftAdapter.TitleLeftItem;
import com.tordeza.clinic.adapter.RecordTreatAdapter.TreatItem;
import com.tordeza.clinic.adapter.SimplyTopAdapter.SimplyTopItem;
import com.tordeza.clinic.adapter.StatusTitleAdapter.StatusTitleItem;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.manager.ClinicIconUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgressFlowLoader extends KeyedLoader {

    public ProgressFlowLoader(Context context, String recordId) {
        super(context, recordId);
    }

    @Override
    public Object loadInBackground() {
        return loadProgressItems();
    }

    public ArrayList<me.drakeet.multitype.Item> loadProgressItems() {
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();
        List<DBClinicInfoFlowEntry> entries = new ClinicInfoFlowDao(getContext()).listTypeFourByPatient(recordId);

        // A null DAO result is passed on as null; an empty list gives an empty item list.
        if (entries == null)
            return null;

        // Empty and zero start values make the first entry open a status, an operation and a
        // sub-type, unless its own values are empty or 0.
        String opId = "";
        String safeSubTypeName = "";
        int statusId = 0;
        int rowIdx = 1;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            DBClinicInfoFlowEntry dbClinicInfoFlowEntry = entries.get(i);
            int safeStatusId = dbClinicInfoFlowEntry.getStatus_id();
            String safeOpId = dbClinicInfoFlowEntry.getOp_id();
            String subTypeName = dbClinicInfoFlowEntry.getDispose_sub_type_name();

            if (statusId != safeStatusId) {
                String t = getContext().getString(ClinicResourceIds.StringRes.status_index, safeStatusId);
                StatusTitleItem statusTitleItem = new StatusTitleItem(t);
                items.add(statusTitleItem);
            }

            if (!opId.equals(safeOpId)) {
                // Only a new operation restarts numbering and clears the sub-type, so a status
                // change under the same operation keeps counting.
                rowIdx = 1;
                safeSubTypeName = "";
                SimplyTopItem topItem = new SimplyTopItem();
                items.add(topItem);
                TimeItem timeItem = new TimeItem(dbClinicInfoFlowEntry.getTime_cost());
                items.add(timeItem);
            }

            // Numbers run across sub-types within one operation. Under op A with sub-types S, S,
            // T, the rows are left S, 1, 2, left T, 3.
            if (!safeSubTypeName.equals(subTypeName)) {
                TitleLeftItem leftItem = new TitleLeftItem(subTypeName,
                        ClinicIconUtils.getTreatSmallIcon(dbClinicInfoFlowEntry.getDispose_sub_type_id()));
                items.add(leftItem);
            }

            TreatItem textItem = new TreatItem(rowIdx, dbClinicInfoFlowEntry.getRecord_question());
            items.add(textItem);

            // The look-ahead closes the group when the next entry differs in op id or status, or
            // when this is the last entry.
            if (i + 1 < size) {
                DBClinicInfoFlowEntry entrynext = entries.get(i + 1);
                if (!safeOpId.equals(entrynext.getOp_id()) || safeStatusId != entrynext.getStatus_id()) {
                    ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                    items.add(btmitem);
                }
            } else {
                ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                items.add(btmitem);
            }
            opId = safeOpId;
            safeSubTypeName = subTypeName;
            statusId = safeStatusId;
            rowIdx++;
        }

        return items;
    }
}
