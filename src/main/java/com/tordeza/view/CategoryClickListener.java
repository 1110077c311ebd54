package com.tordeza.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A category of the advice panel: selects it and lists its advices.
 */
class CategoryClickListener implements AdapterView.OnItemClickListener {
    private final CurtainAdviceView view;

    CategoryClickListener(CurtainAdviceView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        view.categoryAdapter.setSelectedPosition(position);
        view.setRightData(position);
    }
}
