/*
 * Handles a tap on a case row by reading the DisposeItem stored in the view's tag. In compare mode
 * with a non-empty label, it shares that label through the adapter's listener; otherwise it opens
 * the case detail screen for the label.
 */
package com.tordeza.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tordeza.activity.CaseDetailActivity;

public class CaseDetailClickListener implements View.OnClickListener {

    final CaseReportDisposeAdapter adapter;

    CaseDetailClickListener(CaseReportDisposeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CaseReportDisposeAdapter.DisposeItem item = (CaseReportDisposeAdapter.DisposeItem) v.getTag();
        // Both branches need a listener and a tagged item, even though the detail branch never
        // uses the listener; without them the tap is ignored.
        if (adapter.listener != null && item != null) {
            if (adapter.compareWithOthers && !TextUtils.isEmpty(item.label)) {
                adapter.listener.onShare(item.label);
            } else {
                CaseDetailActivity.launch((Activity) v.getContext(), item.label);
            }
        }
    }
}
