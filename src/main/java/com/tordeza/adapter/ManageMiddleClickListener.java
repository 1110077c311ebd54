/*
 * Forwards a click on the middle cell of a three-cell manage row to the adapter's
 * IClickItemListener as index 1, and is ignored when no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class ManageMiddleClickListener implements View.OnClickListener {

    final ModuleManageAdapter adapter;

    ManageMiddleClickListener(ModuleManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.clickItem(view, 1);
        }
    }
}
