package com.tordeza.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Turns a switch of EstimateFilterActivity over and writes it into the flags the screen returns:
 * a disposal type is its own index, record types 1, 2, 3, 4 and 6 are indexes 0 to 4.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private final EstimateFilterActivity activity;

    FilterItemClickListener(EstimateFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FilterItem item = activity.adapter.getItem(position);
        item.checked = !item.checked;
        if (item.group == 0) {
            activity.typeFlags[item.type] = item.checked;
        } else {
            activity.recTypeFlags[item.type == 6 ? 4 : item.type - 1] = item.checked;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
