/*
 * Receives an item list, a list of positions and an enabled flag, plus notices of a deletion or a
 * network error.
 */
package com.tordeza.clinic.view2;

import java.util.ArrayList;
import java.util.List;

public interface ToggleCallback {

    public void showDeleted();

    public void showNetworkError();

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);

    public void showPositions(List<Integer> positions);

    public void setEnabled(Boolean enabled);
}
