/*
 * Bound to one row position, this forwards the click and that position to TodayMissionAdapter's
 * itemClickListener. The field is read at click time, so a listener set or cleared later still
 * applies.
 */
package com.tordeza.adapter;

import android.view.View;

public class MissionClickListener implements View.OnClickListener {
    final int position;
    final TodayMissionAdapter adapter;

    MissionClickListener(TodayMissionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.itemClickListener) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}
