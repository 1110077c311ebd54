/*
 * Selection callback handed to the search adapter: each chosen entry's record id is appended to
 * the SearchDialog's selectedRecordIds, which that dialog passes to its result callback when
 * dismissed.
 */
package com.tordeza.clinic.view;

import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordIdCollector implements SearchDialog.EntrySelectListener {
    public static ChangeQuickRedirect redirect;
    final SearchDialog searchDialog;

    RecordIdCollector(SearchDialog searchDialog) {
        this.searchDialog = searchDialog;
    }

    @Override
    public void onEntrySelected(DBClinicInfoFlowEntry entry) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{entry}, this, redirect, false, 1082)) {
            PatchProxy.accessDispatchVoid(new Object[]{entry}, this, redirect, false, 1082);
        } else {
            // Ids are not checked for duplicates, so selecting one entry twice adds its id twice.
            this.searchDialog.selectedRecordIds.add(entry.getRecord_id());
        }
    }
}
