/*
 * Sets the provider's selectedDiagId from the tapped view's String tag, then clears the line chart
 * and rebuilds its data sets.
 */
package com.tordeza.provider;

import android.view.View;

public class TagFilterClickListener implements View.OnClickListener{

    final ThinkingMeasureProvider provider;
    TagFilterClickListener(ThinkingMeasureProvider provider){
        this.provider = provider;
    }
    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        provider.selectedDiagId = tag;
        provider.lineChart.clear();
        provider.buildDataSets();
    }
}
