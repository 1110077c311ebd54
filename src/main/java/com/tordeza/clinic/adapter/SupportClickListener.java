/*
 * Forwards a tap on a row's support area to onSupportClick. The entry is taken from the area's
 * tag, which DiagnosticAdapter2 refreshes on every bind.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.model.entry.DiagnosticEntry;

public class SupportClickListener implements View.OnClickListener {
    final DiagnosticAdapter2.DiagnosticViewHolder holder;
    final DiagnosticAdapter2 adapter;

    SupportClickListener(DiagnosticAdapter2.DiagnosticViewHolder holder, DiagnosticAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSupportClick((DiagnosticEntry) v.getTag());
    }
}
