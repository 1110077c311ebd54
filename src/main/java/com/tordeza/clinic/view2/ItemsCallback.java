/*
 * Receives a finished list of multi-type items to display.
 */
package com.tordeza.clinic.view2;

import java.util.ArrayList;

public interface ItemsCallback {

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);
}
