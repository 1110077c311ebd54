package com.tordeza.clinic.view2;

import java.util.ArrayList;

/**
 * Receives a built item list, or showEmpty when there is nothing.
 */
public interface ItemListCallback {

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);

    public void showEmpty();
}
