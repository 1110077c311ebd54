/*
 * Forwards clicks to the CaseCategoryAdapter's clickItemListener. It collapses its position to 0
 * for the first position and 1 for any other; for example, position 3 sends 1.
 */
package com.tordeza.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    final int position;
    final CaseCategoryAdapter adapter;

    PositionClickListener(CaseCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.clickItemListener) {
            adapter.clickItemListener.clickItem(v, position == 0 ? 0 : 1);
        }
    }
}
