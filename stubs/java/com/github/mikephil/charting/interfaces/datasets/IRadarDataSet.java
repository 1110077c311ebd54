package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: a data set of a
 * radar chart.
 */
public interface IRadarDataSet extends IDataSet<Entry> {
}
