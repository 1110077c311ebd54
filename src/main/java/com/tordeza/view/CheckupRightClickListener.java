/*
 * Passes a tapped checkup's id to the panel's callback, but only after the panel's rapid-click and
 * network checks both pass.
 */
package com.tordeza.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A checkup of the examination panel: requests its result, labelled with the checkup's name.
 */
class CheckupRightClickListener implements AdapterView.OnItemClickListener {
    private final CurtainExaminationView view;

    CheckupRightClickListener(CurtainExaminationView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (view.isNotRapidClick() && view.isNetworkAvailable()) {
            CheckupItem item = (CheckupItem) parent.getItemAtPosition(position);
            // Set before the callback runs, so the panel holds this checkup's name while the
            // request is out; a later tap replaces it.
            view.pendingMessage = item.getName();
            view.callback.onCheckupSelected(item.getId());
        }
    }
}
