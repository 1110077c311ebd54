/*
 * Reports a tap on a school row: each bound row gets its own instance holding the adapter and that
 * row's item, and onClick forwards the item's entry to the adapter's selection listener.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SchoolClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SchoolSearchAdapter adapter;
    final SchoolSearchAdapter.SchoolItem item;

    SchoolClickListener(SchoolSearchAdapter adapter, SchoolSearchAdapter.SchoolItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With a Robust hot patch installed for this method, the patch handles the click and the
        // code below is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5694)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5694);
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.onSchoolSelected(item.entry);
        }
    }
}
