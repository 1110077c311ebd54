/*
 * Opens the share dialog when the report header's share button is tapped, by calling back into
 * CaseReportHeadAdapter.
 */
package com.tordeza.provider;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeadShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CaseReportHeadAdapter adapter;

    HeadShareClickListener(CaseReportHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, 5558)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5558);
            return;
        }
        // The dialog is built with the tapped view's context, since the adapter keeps no context
        // of its own.
        adapter.showShareDialog(v.getContext());
    }
}
