/*
 * On a tap, packs the entry's dispose id and the adapter's type into a DiagItemModel. It then
 * passes those two values, read back from the model, plus the entry name to the adapter's
 * ReasonSaveListener.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.model.response.DiagItemModel;

public class ClinicItemClickListener implements View.OnClickListener {
    final ClinicSelectAdapter adapter;
    final ClinicSelectAdapter.ClinicItem item;

    ClinicItemClickListener(ClinicSelectAdapter adapter, ClinicSelectAdapter.ClinicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DiagItemModel diagItemModel = new DiagItemModel();
        diagItemModel.setDiag_id(item.entry.getDisposeId());
        diagItemModel.setDiag_type(adapter.type);
        adapter.listener.onReasonSaved(diagItemModel.getDiag_id(), diagItemModel.getDiag_type(), item.entry.getName());
    }
}
