/*
 * Forwards a tap on a row's modify button to onModify. The entry is read from the button's tag,
 * which each bind refreshes; in layout mode 2 the button is hidden.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.model.entry.DiagnosticEntry;

public class ModifyClickListener implements View.OnClickListener {
    final DiagnosticAdapter2.DiagnosticViewHolder holder;
    final DiagnosticAdapter2 adapter;

    ModifyClickListener(DiagnosticAdapter2.DiagnosticViewHolder holder, DiagnosticAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onModify((DiagnosticEntry) v.getTag());
    }
}
