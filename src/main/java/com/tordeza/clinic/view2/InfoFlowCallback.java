package com.tordeza.clinic.view2;

import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.ArrayList;

/**
 * Receives one info-flow entry and its items, and onDiagnoseReset once a diagnosis has been reset.
 */
public interface InfoFlowCallback {

    public void onDiagnoseReset();

    public void showFlowEntry(DBClinicInfoFlowEntry flowEntry);

    public void showItems(ArrayList<me.drakeet.multitype.Item> items);
}
