/*
 * Forwards a click on the left cell of a category row to the adapter's IClickItemListener as index
 * 0, and does nothing when no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class CategoryLeftClickListener implements View.OnClickListener {

    final ModuleCategoryAdapter adapter;

    CategoryLeftClickListener(ModuleCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.clickItem(view, 0);
        }
    }
}
