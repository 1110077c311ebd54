/*
 * Turns the type-one info-flow entries of one record into a flat list of view items, walking them
 * in the order the DAO returns them. A status title is added whenever the status id changes and a
 * top row whenever the operation id changes. Each entry then adds one inquiry row, and a bottom
 * row closes each run of entries that share both operation and status. Each status or operation
 * appears as a single group only when the DAO returns equal ids next to each other.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate.ClinicRecordBottomItem;
import com.tordeza.clinic.adapter.InquiryAdapter.InquiryItem;
import com.tordeza.clinic.adapter.SimplyTopAdapter.SimplyTopItem;
import com.tordeza.clinic.adapter.StatusTitleAdapter.StatusTitleItem;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.ArrayList;
import java.util.List;

public class FlowEntryLoader extends KeyedLoader {

    public FlowEntryLoader(Context context, String recordId) {
        super(context, recordId);
    }

    @Override
    public Object loadInBackground() {
        return loadFlowItems();
    }

    /**
     * Builds the list in one pass. Each entry is compared with the previous one to decide which
     * opening rows to add, and with the next one to decide whether to close the group.
     */
    public ArrayList<me.drakeet.multitype.Item> loadFlowItems() {
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();
        List<DBClinicInfoFlowEntry> entries = new ClinicInfoFlowDao(getContext()).listTypeOneByPatient(recordId);

        // A null DAO result is passed on as null, while an empty list gives an empty item list.
        if (entries == null)
            return null;

        int size = entries.size();
        // These start values mean the first entry gets a status title unless its status id is 0,
        // and a top row unless its op id is empty.
        String opId = "";
        int statusId = 0;
        for (int index = 0; index < size; index++) {

            DBClinicInfoFlowEntry entry = entries.get(index);
            int saveStatusId = entry.getStatus_id();
            String saveOpId = entry.getOp_id();

            if (statusId != saveStatusId) {
                String t = getContext().getString(ClinicResourceIds.StringRes.status_index, saveStatusId);
                StatusTitleItem statusTitleItem = new StatusTitleItem(t);
                items.add(statusTitleItem);
            }

            if (!opId.equals(saveOpId)) {
                SimplyTopItem topItem = new SimplyTopItem();
                items.add(topItem);
            }

            InquiryItem item = new InquiryItem(entry);
            items.add(item);

            // The bottom row is added when the next entry differs in op id or status, or when this
            // is the last entry. With op ids A, A, B under one status, the rows are inquiry,
            // inquiry, bottom, top, inquiry, bottom.
            if (index + 1 < size) {
                DBClinicInfoFlowEntry entrynext = entries.get(index + 1);
                // Same op and status as the next entry means the group continues, so no bottom row
                // is added here.
                if (saveOpId.equals(entrynext.getOp_id()) && saveStatusId == entrynext.getStatus_id()) {

                } else {
                    ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                    items.add(btmitem);
                }
            } else {
                ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                items.add(btmitem);
            }
            opId = saveOpId;
            statusId = saveStatusId;
        }

        return items;
    }
}
