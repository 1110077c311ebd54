package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: the data of a line
 * chart.
 */
public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
    }

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
