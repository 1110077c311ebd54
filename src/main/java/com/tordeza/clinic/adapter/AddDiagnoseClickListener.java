/*
 * Greys out and disables a search row's add button and its text, then hands the row's entry to the
 * owning adapter's listener. The holder and item are fixed when the row is bound.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.tordeza.clinic.ClinicResourceIds;

public class AddDiagnoseClickListener implements View.OnClickListener {

    final ClinicSearchAdapter owner;
    final ClinicSearchAdapter.SearchHolder holder;
    final ClinicSearchAdapter.SearchItem item;

    AddDiagnoseClickListener(ClinicSearchAdapter owner, ClinicSearchAdapter.SearchHolder holder, ClinicSearchAdapter.SearchItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Clearing the background removes the blue fill that bindItem set, so a tapped row looks
        // inactive.
        holder.addButton.setBackgroundResource(0);
        holder.addButton.setTextColor(ContextCompat.getColor(owner.context, ClinicResourceIds.ResColor.gray4));
        holder.addButton.setEnabled(false);
        holder.contentView.setTextColor(ContextCompat.getColor(owner.context, ClinicResourceIds.ResColor.gray4));
        owner.listener.onEntrySelected(item.entry);
    }
}
