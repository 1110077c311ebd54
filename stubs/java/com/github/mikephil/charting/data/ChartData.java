package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: the x labels of a
 * chart and its data sets; the value settings made here go to every set.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private List<String> xVals;
    private final List<T> dataSets;

    public ChartData() {
        this(new ArrayList<String>(), new ArrayList<T>());
    }

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public void setXVals(List<String> xVals) {
        this.xVals = xVals;
    }

    public int getXValCount() {
        return xVals.size();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    /** Number of entries in all sets. */
    public int getYValCount() {
        int count = 0;
        for (T set : getDataSets()) count += set.getYVals().size();
        return count;
    }

    /** Smallest entry value of all sets, 0 without entries. */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            for (Entry e : set.getYVals()) min = Math.min(min, e.getVal());
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    /** Largest entry value of all sets, 0 without entries. */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : getDataSets()) {
            for (Entry e : set.getYVals()) max = Math.max(max, e.getVal());
        }
        return max == -Float.MAX_VALUE ? 0 : max;
    }

    /** Number of x slots: one per label, or more when an entry lies past the last label. */
    public int getXSlotCount() {
        int count = getXValCount();
        for (T set : getDataSets()) {
            for (Entry e : set.getYVals()) count = Math.max(count, e.getXIndex() + 1);
        }
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : getDataSets()) set.setDrawValues(enabled);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : getDataSets()) set.setHighlightEnabled(enabled);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : getDataSets()) set.setValueFormatter(formatter);
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) set.setValueTextColor(color);
    }
}
