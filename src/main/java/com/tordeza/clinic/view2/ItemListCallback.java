package com.tordeza.clinic.view2;

import java.util.ArrayList;

/**
 * Receives a built item list, or showNetworkError when none is loaded.
 */
public interface ItemListCallback {

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);

    public void showNetworkError();
}
