/*
 * Delivers an ArrayList of LimitFreeAdapter BaseItems as the category data.
 */
package com.tordeza.view2;

import com.tordeza.adapter.LimitFreeAdapter;

import java.util.ArrayList;

public interface CategoryView extends BaseView {
    void showCategories(ArrayList<LimitFreeAdapter.BaseItem> data);
}
