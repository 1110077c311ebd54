package com.bigkoo.pickerview.adapter;

/**
 * Stand-in for Android-PickerView 3.2.7 (not served), written from its callers: a wheel over the
 * whole numbers from min to max, both included.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? min + index : null;
    }
}
