package com.tordeza.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    final int position;
    final CaseCategoryAdapter holder;

    PositionClickListener(CaseCategoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != holder.clickItemListener) {
            // Reduces the position to 0 for the first row and 1 for any other row.
            holder.clickItemListener.clickItem(v, position == 0 ? 0 : 1);
        }
    }
}
