package com.tordeza.provider;

import android.view.View;

/**
 * A tap on a colour point of the measure chart shows only that disease's line; the "全部" point
 * (tag "0") shows every line again.
 */
public class MeasurePointClickListener implements View.OnClickListener {
    final ThinkingMeasureProvider provider;

    MeasurePointClickListener(ThinkingMeasureProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        provider.selectedDiagId = (String) v.getTag();
        provider.lineChart.clear();
        provider.buildEntries();
        provider.buildDataSets();
        provider.lineChart.invalidate();
    }
}
