package com.tordeza.adapter;

import android.view.View;

/**
 * Click handler that sends the category adapter's item listener a fixed index.
 */
public class ClickItemListener implements View.OnClickListener {
    final CaseCategoryAdapter holder;

    ClickItemListener(CaseCategoryAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (null != holder.clickItemListener) {
            // Always reports index 1, whatever view was clicked.
            holder.clickItemListener.clickItem(v, 1);
        }
    }
}
