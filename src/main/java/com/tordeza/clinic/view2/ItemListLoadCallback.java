package com.tordeza.clinic.view2;

import java.util.ArrayList;
import java.util.List;

/**
 * Item list callback with loading, empty, position and enabled state.
 */
public interface ItemListLoadCallback {

    public void showLoading();

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);

    public void hideLoading();

    public void showNetworkError();

    public void showPositions(List<Integer> positions);

    public void setEnabled(Boolean enabled);
}
