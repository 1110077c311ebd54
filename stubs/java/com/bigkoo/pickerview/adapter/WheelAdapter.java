package com.bigkoo.pickerview.adapter;

/**
 * Stand-in for Android-PickerView 3.2.7 (not served), written from its callers: the items a wheel
 * shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
