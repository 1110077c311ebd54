/*
 * Forwards a tap on a diagnosis row to the adapter's ModifyListener as the diagnosis id. Taps that
 * CommUtils.isFastClick reports as too quick are dropped.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

import com.tordeza.base.tools.CommUtils;

public class DiagnosticSelectClickListener implements View.OnClickListener {

  final DiagnosticAdapter adapter;
  final DiagnosticAdapter.DiagnosticItem item;

  DiagnosticSelectClickListener(DiagnosticAdapter adapter, DiagnosticAdapter.DiagnosticItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    // Dropping rapid repeats keeps a double tap from delivering the same id to onMessage twice.
    if (CommUtils.isFastClick()) {
      return;
    }
    adapter.listener.onMessage(item.diagnostic.getDiagnosticId());
  }
}
