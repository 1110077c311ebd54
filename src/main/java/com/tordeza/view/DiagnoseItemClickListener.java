/*
 * Turns a tap on the diagnose menu into a DiagnoseResultModel, kept on the panel as currentResult,
 * and a request through the panel's callback with the disease's id.
 */
package com.tordeza.view;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.pojo.DiagnoseResultModel;

/**
 * A disease of the diagnose menu: asserts it (ass_type 3) unless it is already picked.
 */
class DiagnoseItemClickListener implements AdapterView.OnItemClickListener {
    private final CurtainDiagnoseView view;

    DiagnoseItemClickListener(CurtainDiagnoseView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        DiagnoseMenuItem item = view.menuAdapter.getItem(position);
        if (item.isPicked() || !view.isNotRapidClick() || !view.isNetworkAvailable()) {
            return;
        }
        // The item is marked and redrawn before the request, so its row shows disabled at once and
        // a second tap returns at the check above. For example, id 12 gives symptom_id "12".
        item.setPicked(true);
        view.menuAdapter.notifyDataSetChanged();
        DiagnoseResultModel result = new DiagnoseResultModel();
        result.setValue(item.getName());
        result.setSymptom_id("" + item.getId());
        result.setAss_type(DiagnoseResultModel.STATE_ADD);
        view.currentResult = result;
        view.callback.onDiagnoseSelected(item.getId());
    }
}
