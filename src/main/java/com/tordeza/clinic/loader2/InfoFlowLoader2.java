/*
 * Reads one patient's info-flow rows and sorts them by record type into three groups, 1, 2 and 3,
 * keeping query order inside each group. It then lays the groups out one after another as reason
 * items with a running number from 1. It records where the second and third groups begin in that
 * combined list. The flat items, the three group lists and those start positions are returned
 * together.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;
import android.util.SparseIntArray;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.ChooseDiagnoseReasonAdapter;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

public class InfoFlowLoader2 extends BaseLoader {

	private String patientId;
	
	public InfoFlowLoader2(Context context, String patientId) {
		super(context);
		this.patientId = patientId;
	}
	
	@Override
	public Object loadInBackground() {
		return buildInfoFlow();
	}

	public InfoFlowResult buildInfoFlow() {
		ArrayList<Item> menuItems = new ArrayList<Item>();
		InfoFlowResult result = new InfoFlowResult();
		
		SparseIntArray infoCounts = new SparseIntArray();
		ClinicInfoFlowDao infoFlowDao = new ClinicInfoFlowDao(getContext());
		List<DBClinicInfoFlowEntry> originDbInfoEntries = infoFlowDao.listByPatientOrderedByStatus(patientId);
		
		// 按 record_type 分成三类
        ArrayList<DBClinicInfoFlowEntry> rejectList = new ArrayList<>();
        ArrayList<DBClinicInfoFlowEntry> unknownList = new ArrayList<>();
        ArrayList<DBClinicInfoFlowEntry> confirmList = new ArrayList<>();
		
        ArrayList<ArrayList<DBClinicInfoFlowEntry>> infoFlowList = new ArrayList<>();
        
		// A null query result gives a null result rather than an empty one; an empty list gives
		// three empty groups and no items.
		if(originDbInfoEntries == null) {
			return null;
		}
		
		int size = originDbInfoEntries.size();
		int count = 1;
		for(int index = 0; index < size; index ++) {
			DBClinicInfoFlowEntry infoFlowEntry = originDbInfoEntries.get(index);
			// Rows whose record type is not 1, 2 or 3 match no case and are dropped from every
			// list.
			switch (infoFlowEntry.getRecord_type()) {
			case 1:
				rejectList.add(infoFlowEntry);
				break;
			case 2:
				unknownList.add(infoFlowEntry);
				break;
			case 3:
				confirmList.add(infoFlowEntry);
				break;
			}
		}
		
		int rejectSize = rejectList.size();
		int unknownSize = unknownList.size();
		int confirmSize = confirmList.size();
		// Keyed by group in tab order, each value is the list position of the group's first row,
		// which ClinicPresenter.dispatchLoaded scrolls to. Group 0 starts at 0, the default.
		infoCounts.put(1, rejectSize);
		// With 2 type-1 rows and 3 type-2 rows, key 1 holds 2 and key 2 holds 5.
		infoCounts.put(2, rejectSize + unknownSize);
		
		// The counter is not reset between groups: with 2, 3 and 1 rows the items are numbered 1
		// to 2, 3 to 5, and 6.
		for(int i = 0; i < rejectSize; i ++) {
			DBClinicInfoFlowEntry infoFlowEntry = rejectList.get(i);
			menuItems.add(new ChooseDiagnoseReasonAdapter.ReasonItem(count, infoFlowEntry));
			count++;
		}
		for(int i = 0; i < unknownSize; i ++) {
			DBClinicInfoFlowEntry infoFlowEntry = unknownList.get(i);
			menuItems.add(new ChooseDiagnoseReasonAdapter.ReasonItem(count, infoFlowEntry));
			count++;
		}
		for(int i = 0; i < confirmSize; i ++) {
			DBClinicInfoFlowEntry infoFlowEntry = confirmList.get(i);
			menuItems.add(new ChooseDiagnoseReasonAdapter.ReasonItem(count, infoFlowEntry));
			count++;
		}

		// The outer list holds the groups in the same order as the items above, so indexes 1 and 2
		// match the keys of the start positions.
		infoFlowList.add(rejectList);
		infoFlowList.add(unknownList);
		infoFlowList.add(confirmList);

		result.flowLists = infoFlowList;
		result.menuItems = menuItems;
		result.typeCounts = infoCounts;
		
		return result;
	}

	public static class InfoFlowResult {
		
		SparseIntArray typeCounts;
		ArrayList<ArrayList<DBClinicInfoFlowEntry>> flowLists;
		ArrayList<Item> menuItems;
		
		public ArrayList<ArrayList<DBClinicInfoFlowEntry>> getFlowLists() {
			return flowLists;
		}

		public SparseIntArray getTypeCounts() {
			return typeCounts;
		}

		public ArrayList<Item> getMenuItems() {
			return menuItems;
		}
		
	}
	
}
