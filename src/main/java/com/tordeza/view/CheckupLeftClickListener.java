package com.tordeza.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A category of the examination panel: selects it and lists its checkups.
 */
class CheckupLeftClickListener implements AdapterView.OnItemClickListener {
    private final CurtainExaminationView view;

    CheckupLeftClickListener(CurtainExaminationView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        view.leftAdapter.setSelectedPosition(position);
        view.setRightData(position);
    }
}
