/*
 * Relays a tap on the report header's scroll button to the HeadActionListener held by
 * CaseReportHeadAdapter.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeadScrollClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CaseReportHeadAdapter adapter;

    HeadScrollClickListener(CaseReportHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, 5557)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5557);
        } else if (adapter.actionListener != null) {
            adapter.actionListener.onScroll();
        }
    }
}
