package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives items, titles and flow items; updateRange passes the maximum count and the done count.
 */
public interface FlowAndItemsCallback {

    public void reloadMenu();

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);

    public void selectPosition(int i);

    public void showFlowItems(List<PatientFlowInfoItemModel> entities);

    public void showTitles(ArrayList<String> titles);

    public void showNetworkError();

    public void updateRange(int maxCount, int doneCount);
}
