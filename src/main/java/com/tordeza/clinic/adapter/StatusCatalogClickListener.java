/*
 * On a tap, stores the item's catalogId as the owner's selection, restyles the tapped view and
 * reports the id. Other rows, including the one selected before, keep their style until rebound.
 */
package com.tordeza.clinic.adapter;

import android.view.View;
import android.widget.TextView;

public class StatusCatalogClickListener implements View.OnClickListener {

    final StatusCatalogAdapter owner;
    final StatusCatalogAdapter.StatusCatalogItem item;

    StatusCatalogClickListener(StatusCatalogAdapter owner, StatusCatalogAdapter.StatusCatalogItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.selectedIndex = item.catalogId;
        // v is the nameView this listener was set on, so the cast holds.
        owner.updateTextStyle((TextView) v, item.catalogId);
        owner.listener.onSelected(owner.selectedIndex);
    }
}
