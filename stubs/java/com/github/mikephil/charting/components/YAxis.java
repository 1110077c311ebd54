package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: a y axis.
 * calculate() fixes its range from the data (or the range the app set) and the label values
 * mEntries, evenly spaced from the bottom to the top of the range.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public float[] mEntries = new float[0];
    public int mEntryCount;
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;

    private int labelCount = 6;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private YAxisValueFormatter valueFormatter;

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Range from the values' min and max: from 0 (or the min, when below 0) to the max plus a tenth
     * of the span, unless the app fixed either end.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = Float.isNaN(getAxisMinValue()) ? Math.min(0, dataMin) : getAxisMinValue();
        float max = Float.isNaN(getAxisMaxValue()) ? dataMax + (dataMax - min) / 10 : getAxisMaxValue();
        if (max <= min) max = min + 1;
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = max - min;
        mEntryCount = Math.max(2, labelCount);
        mEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) {
            mEntries[i] = min + mAxisRange * i / (mEntryCount - 1);
        }
    }

    /** Label text for mEntries[index], through the app's formatter when it set one. */
    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(Math.round(value * 10) / 10f);
    }
}
