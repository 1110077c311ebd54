package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView 3.2.7 (not served), written from its callers: a wheel reports the
 * index it stopped at when the user has scrolled it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
