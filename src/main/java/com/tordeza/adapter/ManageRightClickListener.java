/*
 * Forwards a click on the right cell of a three-cell manage row to the adapter's
 * IClickItemListener as index 2, and is ignored when no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class ManageRightClickListener implements View.OnClickListener {

    final ModuleManageAdapter adapter;

    ManageRightClickListener(ModuleManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.clickItem(view, 2);
        }
    }
}
