/*
 * Handles a tap on one diagnostic row by passing its entry's dispose id and the owning provider's
 * diagType to the provider's listener.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.model.response.DiagItemModel;

public class DiagnosticClickListener implements View.OnClickListener {
    final DiagnosticAdapter3 adapter;
    final DiagnosticAdapter3.DiagnosticItem item;

    DiagnosticClickListener(DiagnosticAdapter3 adapter, DiagnosticAdapter3.DiagnosticItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The two values go into a DiagItemModel and are read straight back out, so only the plain
        // id and type reach onDiagnosticChosen.
        DiagItemModel diagItemModel = new DiagItemModel();
        diagItemModel.setDiag_id(item.entry.getDisposeId());
        diagItemModel.setDiag_type(adapter.diagType);
        adapter.listener.onDiagnosticChosen(diagItemModel.getDiag_id(), diagItemModel.getDiag_type());
    }
}
