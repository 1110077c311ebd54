/*
 * Forwards a click on the left cell of a three-cell manage row to the adapter's IClickItemListener
 * as index 0, and is ignored when no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class ManageLeftClickListener implements View.OnClickListener {

    final ModuleManageAdapter adapter;

    ManageLeftClickListener(ModuleManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.clickItem(view, 0);
        }
    }
}
