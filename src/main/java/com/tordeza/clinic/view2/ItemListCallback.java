package com.tordeza.clinic.view2;

import java.util.ArrayList;

/**
 * Receives a built item list, or showEmpty when there is nothing.
 */
public interface ItemListCallback {

    public void showItems(ArrayList<me.a.a.b_2> items);

    public void showEmpty();
}
