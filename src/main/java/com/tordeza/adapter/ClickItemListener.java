/*
 * Forwards every click to the CaseCategoryAdapter's clickItemListener with a fixed value of 1. It
 * does nothing when no listener is set.
 */
package com.tordeza.adapter;

import android.view.View;

public class ClickItemListener implements View.OnClickListener {
    final CaseCategoryAdapter adapter;

    ClickItemListener(CaseCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.clickItemListener) {
            adapter.clickItemListener.clickItem(v, 1);
        }
    }
}
