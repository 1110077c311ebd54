package com.tordeza.view2;

import android.util.SparseArray;
import android.util.SparseIntArray;

import me.a.a.b_2;

import java.util.ArrayList;

public interface SparseListView {
    /**
     * SparseArray is raw-typed here, so its element types are unchecked.
     */
    void showSparseItems(ArrayList<b_2> listItems, SparseIntArray sparseIntArray, SparseArray sparseArray);

    void resetSparse();
}
