/*
 * Passes an item list together with a SparseIntArray and an untyped SparseArray; it does not
 * extend BaseView.
 */
package com.tordeza.view2;

import android.util.SparseArray;
import android.util.SparseIntArray;

import me.drakeet.multitype.Item;

import java.util.ArrayList;

public interface SparseListView {
    void showSparseItems(ArrayList<Item> listItems, SparseIntArray sparseIntArray, SparseArray sparseArray);

    void resetSparse();
}
