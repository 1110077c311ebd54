package com.tordeza.base.interfaces;

import android.view.View;

/** Told which row (or which action, by number) of a list or dialog was tapped. */
public interface IClickItemListener {
    void clickItem(View view, int position);
}
