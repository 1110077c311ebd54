/*
 * Relays a click on one grid cell to the ModuleGridAdapter's ItemClickListener, along with the
 * position captured when the cell was bound. Without a listener the click is dropped.
 */
package com.tordeza.adapter;

import android.view.View;

public class GridItemClickListener2 implements View.OnClickListener {

    final int position;
    final ModuleGridAdapter adapter;

    GridItemClickListener2(ModuleGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
