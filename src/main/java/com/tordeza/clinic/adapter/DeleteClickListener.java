/*
 * Forwards a tap on a row's delete button to onDelete. The entry is taken from the button's tag at
 * click time, so the listener stays correct after the holder is recycled.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.model.entry.DiagnosticEntry;

public class DeleteClickListener implements View.OnClickListener {
    final DiagnosticAdapter2.DiagnosticViewHolder holder;
    final DiagnosticAdapter2 adapter;

    DeleteClickListener(DiagnosticAdapter2.DiagnosticViewHolder holder, DiagnosticAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDelete((DiagnosticEntry) v.getTag());
    }
}
