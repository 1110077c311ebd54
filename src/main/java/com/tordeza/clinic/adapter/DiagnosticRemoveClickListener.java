/*
 * Turns a tap on a diagnosis row's confirm button into a ModifyEntry handed to the adapter's
 * ModifyListener. The entry copies the diagnosis id, name, type and support count, and takes the
 * not-support count as its remove count.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.clinic.model.entry.ModifyEntry;

public class DiagnosticRemoveClickListener implements View.OnClickListener {

  final DiagnosticAdapter adapter;
  final DiagnosticAdapter.DiagnosticItem item;

  DiagnosticRemoveClickListener(DiagnosticAdapter adapter, DiagnosticAdapter.DiagnosticItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    ModifyEntry entry = new ModifyEntry();
    entry.setSupportCount(item.diagnostic.getSupportCount());
    entry.setDiagnoseId(item.diagnostic.getDiagnosticId());
    entry.setDiagnoseName(item.diagnostic.getDiagnosticName());
    entry.setDiagnoseType(item.diagnostic.getDiagnosticType());
    entry.setRemoveCount(item.diagnostic.getNotSupportCount());

    // The entry is built fresh on every click, so the listener receives an object independent of
    // the bound item.
    adapter.listener.onEntry(entry);
  }
}
