package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: what a chart reads
 * from a data set, and the settings a ChartData passes on to its sets.
 */
public interface IDataSet<T extends Entry> {
    String getLabel();

    List<T> getYVals();

    int getColor();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    float getValueTextSize();

    ValueFormatter getValueFormatter();

    void setDrawValues(boolean enabled);

    void setHighlightEnabled(boolean enabled);

    void setValueTextColor(int color);

    void setValueFormatter(ValueFormatter formatter);
}
