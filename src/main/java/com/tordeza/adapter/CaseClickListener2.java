/*
 * Sends clicks on case rows to the click listener registered on its CaseListAdapter2. The field is
 * read at click time, so a listener set after binding is still used.
 */
package com.tordeza.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;

    final CaseListAdapter2 adapter;

    CaseClickListener2(CaseListAdapter2 adapter) {
        this.adapter = adapter;

    }



    @Override
    public void onClick(View v) {
        if (changeRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4714)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeRedirect, false, 4714);
            return;
        }
        if (adapter.itemClickListener != null) {
            // Position is passed as 0; the clicked case is reachable from v through its R.id.model
            // tag.
            adapter.itemClickListener.clickItem(v, 0);
        }
    }



}
