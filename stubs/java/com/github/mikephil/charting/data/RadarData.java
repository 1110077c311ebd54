package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: the data of a radar
 * chart.
 */
public class RadarData extends ChartData<IRadarDataSet> {
    public RadarData(List<String> xVals, List<IRadarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
