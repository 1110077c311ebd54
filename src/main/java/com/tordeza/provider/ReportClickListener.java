/*
 * Passes a tap on a report row to the adapter's listener as onSelect. The call carries the tagged
 * DisposeItem's mark count and score plus the position fixed at construction; a missing listener
 * or tag means the tap is ignored.
 */
package com.tordeza.provider;

import android.view.View;

public class ReportClickListener implements View.OnClickListener {

    final CaseReportDisposeAdapter adapter;
    final int position;

    ReportClickListener(CaseReportDisposeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CaseReportDisposeAdapter.DisposeItem item = (CaseReportDisposeAdapter.DisposeItem) v.getTag();
        if (adapter.listener != null && item != null) {
            adapter.listener.onSelect(item.markCount, item.score, position);
        }
    }

}
