package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: the value of one
 * bar.
 */
public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
