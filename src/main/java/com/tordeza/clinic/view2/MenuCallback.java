/*
 * Receives a built MenuResult with its menu item entries, one flow item, or the max and done
 * counts, and can be told to hide the menu.
 */
package com.tordeza.clinic.view2;

import com.tordeza.clinic.loader2.ClinicMenuLoader.MenuResult;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;

import java.util.ArrayList;

public interface MenuCallback {

    public void showMenu(MenuResult result, ArrayList<DBClinicMenuItemEntry> flowRecords);

    public void showFlowItem(PatientFlowInfoItemModel flowItem);

    public void updateRange(int maxCount, int doneCount);

    public void hideMenu();
}
