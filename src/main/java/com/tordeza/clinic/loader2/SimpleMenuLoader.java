/*
 * Lists the temporary menu items that the type-0 query returns for one patient, as selectable
 * clinic items numbered from 1 in query order.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.ClinicSelectAdapter;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

public class SimpleMenuLoader extends BaseLoader {

	private String patientId;
	
	public SimpleMenuLoader(Context context, String patientId) {
		super(context);
		this.patientId = patientId;
	}
	
	@Override
	public Object loadInBackground() {
		return buildSimpleMenuList();
	}

	public ArrayList<Item> buildSimpleMenuList() {
		ArrayList<Item> menuItems = new ArrayList<Item>();
		
		ClinicMenuItemTempDao dao = new ClinicMenuItemTempDao(getContext());
		List<DBClinicMenuItemTempEntry> dbItems = dao.queryDoneItemsByType(patientId, 0);
		
		// Unlike TempMenuLoader, which reads the same query, an empty or null result gives an
		// empty list here, never null.
		if(dbItems == null || dbItems.size() == 0) {
			return menuItems;
		}
		
		int size = dbItems.size();
		// The number is the position plus one, so three rows become items 1, 2 and 3.
		int count = 1;
		for(int i = 0; i < size; i ++) {
			DBClinicMenuItemTempEntry dbEntry = dbItems.get(i);
			menuItems.add(new ClinicSelectAdapter.ClinicItem(count, dbEntry));
			count ++;
		}
		
		return menuItems;
	}
	
}
