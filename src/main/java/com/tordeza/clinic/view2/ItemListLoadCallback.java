package com.tordeza.clinic.view2;

import java.util.ArrayList;
import java.util.List;

/**
 * Item list callback with the deleted and diagnosis-reset toasts, network error, positions and
 * unsaved state.
 */
public interface ItemListLoadCallback {

    public void showDeleted();

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);

    public void showDiagnoseReset();

    public void showNetworkError();

    public void showPositions(List<Integer> positions);

    public void setEnabled(Boolean enabled);
}
