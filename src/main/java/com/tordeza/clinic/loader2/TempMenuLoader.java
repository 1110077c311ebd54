/*
 * Builds numbered diagnostic items from the temporary menu items that the type-0 query returns for
 * one patient, counting from 1 in query order.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.DiagnosticAdapter3;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

public class TempMenuLoader extends BaseLoader {

	private String patientId;
	
	public TempMenuLoader(Context context, String patientId) {
		super(context);
		this.patientId = patientId;
	}
	
	@Override
	public Object loadInBackground() {
		return buildTempMenuList();
	}

	public ArrayList<Item> buildTempMenuList() {
		ArrayList<Item> menuItems = new ArrayList<Item>();
		
		ClinicMenuItemTempDao dao = new ClinicMenuItemTempDao(getContext());
		List<DBClinicMenuItemTempEntry> dbItems = dao.queryDoneItemsByType(patientId, 0);
		
		// Returns null rather than an empty list when nothing is found, unlike SimpleMenuLoader
		// over the same query, so callers must check for null.
		if(dbItems == null || dbItems.size() == 0) {
			return null;
		}
		
		int size = dbItems.size();
		// Starting at 1 makes each item's number its position plus one.
		int count = 1;
		for(int i = 0; i < size; i ++) {
			DBClinicMenuItemTempEntry dbEntry = dbItems.get(i);
			menuItems.add(new DiagnosticAdapter3.DiagnosticItem(count, dbEntry));
			count ++;
		}
		
		return menuItems;
	}
	
}
