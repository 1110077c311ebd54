package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView 3.2.7 (not served), written from its callers: called once with
 * the picker's custom layout, so the app can wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
