/*
 * showAll delivers the items, time strings and menu entries together. The other methods pass one
 * flow entry or flow item, a position to select, the max and done counts, or a network error.
 */
package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;

import java.util.ArrayList;

public interface RecordCallback {

    public void showNetworkError();

    public void updateRange(int maxCount, int doneCount);

    public void selectPosition(int position);

    public void showFlowEntry(DBClinicInfoFlowEntry flowEntry);

    public void showFlowItem(PatientFlowInfoItemModel flowItem);

    void showAll(ArrayList<me.drakeet.multitype.Item> entities, ArrayList<String> times,
                 ArrayList<DBClinicMenuItemEntry> entries);

}
