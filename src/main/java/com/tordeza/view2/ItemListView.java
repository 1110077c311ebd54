/*
 * Takes a flat item list together with a SparseIntArray of positions and a map from string keys to
 * item lists.
 */
package com.tordeza.view2;

import android.util.SparseIntArray;

import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.Map;

public interface ItemListView {
    void showItems(ArrayList<Item> items, SparseIntArray positions, Map<String, ArrayList<Item>> map);

    void clearItems();
}
