package com.tordeza.view2;

import android.util.SparseIntArray;

import me.a.a.b_2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Does not extend BaseView, so it has no progress or failure callbacks.
 */
public interface ItemListView {
    void showItems(ArrayList<b_2> items, SparseIntArray positions, Map<String, ArrayList<b_2>> map);

    void clearItems();
}
