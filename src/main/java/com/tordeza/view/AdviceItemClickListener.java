/*
 * Copies a tapped advice of the list into an AdviceItem and appends it to the panel's batch. It
 * uses the panel's selectionState, keyed by advice id, to keep each advice in the batch at most
 * once.
 */
package com.tordeza.view;

import android.view.View;
import android.widget.AdapterView;

import com.tordeza.adapter.AdviceItem;
import com.tordeza.net.response.AdviceMenuModel;

/**
 * An advice of the advice panel: adds it to the batch being chosen, once.
 */
class AdviceItemClickListener implements AdapterView.OnItemClickListener {
    private final CurtainAdviceView view;

    AdviceItemClickListener(CurtainAdviceView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        AdviceMenuModel.AdviceMenuDatasModel advice = (AdviceMenuModel.AdviceMenuDatasModel) parent.getItemAtPosition(position);
        if (view.selectionState.get(advice.getId())) {
            return;
        }
        // The id is marked before appending, so a repeated tap on the same advice returns at the
        // check above instead of adding a duplicate.
        view.selectionState.put(advice.getId(), true);
        AdviceItem item = new AdviceItem();
        item.setId(advice.getId());
        item.setItem_name(advice.getItem_name());
        item.setAdvice_type_id(advice.getAdvice_type_id());
        item.setOpt_value(advice.getOpt_value());
        view.appendItem(item);
    }
}
