/*
 * Receives an item list, flow items, a position to select and the max and done counts, plus the
 * lab and imaging empty flags for tab visibility.
 */
package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;

import java.util.ArrayList;
import java.util.List;

public interface FlowListCallback {

    public void reloadMenu();

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);

    public void showFlowItems(List<PatientFlowInfoItemModel> flowItems);

    public void selectPosition(int position);

    public void showNetworkError();

    public void updateRange(int maxCount, int doneCount);

    public void setTabVisibility(boolean labEmpty, boolean imagingEmpty);
}
