/*
 * Forwards a tap on a diagnosis reason row to the owning adapter's listener with that row's entry,
 * changing no view; owner and item are fixed when the row is bound.
 */
package com.tordeza.clinic.adapter;

import android.view.View;

public class DiagnoseReasonClickListener implements View.OnClickListener {

    final DiagnoseReasonAdapter owner;
    final DiagnoseReasonAdapter.DiagnoseReasonItem item;

    DiagnoseReasonClickListener(DiagnoseReasonAdapter owner, DiagnoseReasonAdapter.DiagnoseReasonItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        owner.listener.onSelected(item.entry);
    }
}
