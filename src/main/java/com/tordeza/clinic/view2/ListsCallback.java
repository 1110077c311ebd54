/*
 * Receives a list of title strings and a list of multi-type items.
 */
package com.tordeza.clinic.view2;

import java.util.ArrayList;

public interface ListsCallback {

    public void showTitles(ArrayList<String> titles);

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);
}
