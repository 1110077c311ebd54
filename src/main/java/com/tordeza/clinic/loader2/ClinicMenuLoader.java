/*
 * Builds the data for a two-level menu of one patient's items at a given stage. Each top-level row
 * becomes a numbered first-level adapter item. Its child rows are fetched as a separate list, and
 * children whose done type is 1 are gathered into one flat list. Maximum and done counts are then
 * read from the database, and all five values are packed into a MenuResult. Every query passes the
 * fixed value 2 as its third argument.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.CheckFirstLevelAdapter;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

/**
 * 加载一级菜单项及其子项目
 */
public class ClinicMenuLoader extends BaseLoader {

	/**
	 * Stage and patient id are passed unchanged to every DAO query below, so all lists and counts
	 * come from the same slice of data.
	 */
	private int stage;
	private String patientId;
	
	public ClinicMenuLoader(Context context, String patientId, int stage) {
		super(context);
		this.patientId = patientId;
		this.stage = stage;
	}
	
	@Override
	public Object loadInBackground() {
		return buildMenuResult();
	}

	/**
	 * Returns null, not an empty result, when the patient has no top-level rows at this stage, so
	 * callers must check before reading the getters.
	 */
	public MenuResult buildMenuResult() {
		MenuResult result = new MenuResult();
		
		ArrayList<Item> menuItems = new ArrayList<>();
		ArrayList<List<DBClinicMenuItemEntry>> disposeLists = new ArrayList<>();
		ArrayList<DBClinicMenuItemEntry> doneItems = new ArrayList<>();
		
		ClinicMenuItemDao dao = new ClinicMenuItemDao(getContext());
		List<DBClinicMenuItemEntry> dbItems = dao.queryByStatusAndDisposeType(patientId, stage, 2);
		
		if(dbItems == null || dbItems.size() == 0) {
			return null;
		}
		
		int size = dbItems.size();
		for(int i = 0; i < size; i ++) {
			DBClinicMenuItemEntry dbEntry = dbItems.get(i);
			// The loop index becomes the item's position, so first-level items are numbered 0, 1,
			// 2 in query order and line up by index with disposeLists.
			menuItems.add(new CheckFirstLevelAdapter.FirstLevelItem(i ,Integer.valueOf(dbEntry.getDisposeId()), dbEntry.getName(), dbEntry.getExtraData()));
			
			List<DBClinicMenuItemEntry> disposeList = dao.queryChildItems(patientId, stage, 2, dbEntry.getDisposeId());
			disposeLists.add(disposeList);
			
			int childSize = disposeList.size();
			for(int childIndex = 0; childIndex < childSize; childIndex ++) {
				DBClinicMenuItemEntry disposeEntry = disposeList.get(childIndex);
				if(1 == disposeEntry.getDoneType()) {
					doneItems.add(disposeEntry);
				}
			}
		}
		
		// These counts come from their own queries rather than from the lists built above, so
		// doneCount is not derived from doneItems.size().
		int maxCount = dao.queryMaxCount(patientId, stage, 2);
		int doneCount = dao.countDoneChildItems(patientId, stage, 2);
		
		result.maxCount = maxCount;
		result.doneCount = doneCount;
		result.setDisposeLists(disposeLists);
		result.setMenuItems(menuItems);
		result.setDoneItems(doneItems);
		
		return result;
	}
	
	/**
	 * Plain holder whose two counts are written directly by buildMenuResult and whose lists go
	 * through setters; menuItems and disposeLists are parallel by index, while doneItems is one
	 * flat list across all groups.
	 */
	public static class MenuResult {
		
		int maxCount;
		int doneCount;

		ArrayList<Item> menuItems;
		ArrayList<DBClinicMenuItemEntry> doneItems;
		ArrayList<List<DBClinicMenuItemEntry>> disposeLists;

		
		public int getMaxCount() {
			return maxCount;
		}
		
		public int getDoneCount() {
			return doneCount;
		}
		
		public ArrayList<DBClinicMenuItemEntry> getDoneItems() {
			return doneItems;
		}

		public void setDoneItems(ArrayList<DBClinicMenuItemEntry> doneItems) {
			this.doneItems = doneItems;
		}

		public ArrayList<List<DBClinicMenuItemEntry>> getDisposeLists() {
			return disposeLists;
		}

		public void setDisposeLists(ArrayList<List<DBClinicMenuItemEntry>> disposeLists) {
			this.disposeLists = disposeLists;
		}

		public ArrayList<Item> getMenuItems() {
			return menuItems;
		}

		public void setMenuItems(ArrayList<Item> menuItems) {
			this.menuItems = menuItems;
		}
		
	}
	
}
