/*
 * Forwards a click on the right cell of a category row to the adapter's IClickItemListener as
 * index 1, and does nothing when no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class CategoryRightClickListener implements View.OnClickListener {

    final ModuleCategoryAdapter adapter;

    CategoryRightClickListener(ModuleCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.clickItem(view, 1);
        }
    }
}
