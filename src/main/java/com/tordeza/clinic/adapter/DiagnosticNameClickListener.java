/*
 * Forwards a tap on a row's name to onSupportClick, as the content area and the support area do.
 * The entry is read from the tag set during the latest bind.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.model.entry.DiagnosticEntry;

public class DiagnosticNameClickListener implements View.OnClickListener {
    final DiagnosticAdapter2.DiagnosticViewHolder holder;
    final DiagnosticAdapter2 adapter;

    DiagnosticNameClickListener(DiagnosticAdapter2.DiagnosticViewHolder holder, DiagnosticAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSupportClick((DiagnosticEntry) v.getTag());
    }
}
