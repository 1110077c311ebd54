/*
 * Delivers an ArrayList of multitype Items, or a string error message.
 */
package com.tordeza.view2;

import me.drakeet.multitype.Item;

import java.util.ArrayList;

public interface ListDataView extends BaseView {
    void showListData(ArrayList<Item> listItems);

    void showListError(String s);
}
