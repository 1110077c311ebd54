package com.tordeza.view2;

import me.a.a.b_2;

import java.util.ArrayList;

public interface ListDataView extends BaseView {
    /**
     * Requires an ArrayList specifically, so other list types must be copied first.
     */
    void showListData(ArrayList<b_2> listItems);

    void showListError(String s);
}
