/*
 * Produces a flat list of diagnosis items for one patient, optionally first copying the main
 * menu-item and basis tables into their temporary copies. Items with done type 1 come first, each
 * carrying its count of type-1 basis rows. Items with type 2 follow, each carrying both type-1 and
 * type-2 counts. Within each group only the last item is flagged true, so an adapter can tell
 * where a group ends.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.DiagnosticAdapter2;
import com.tordeza.clinic.dao.ClinicBasisDao;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;
import com.tordeza.clinic.manager.ClinicEntryMapper;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;
import com.tordeza.clinic.model.entry.DiagnosticEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

/**
 * 获取诊断列表
 */
public class DiagnosisListLoader extends BaseLoader {

	private String patientId;
	/**
	 * Shared by every instance; while it is 0, each load discards the temporary tables and
	 * rebuilds them, and any other value reads them as they stand.
	 */
	public static int syncMode = 0;
	
	public DiagnosisListLoader(Context context, String patientId) {
		super(context);
		this.patientId = patientId;
	}
	
	@Override
	public Object loadInBackground() {
		return buildDiagnosisList();
	}

	public ArrayList<Item> buildDiagnosisList() {

		ArrayList<Item> data = new ArrayList<Item>();

        ClinicMenuItemDao clinicMenuItemDao = new ClinicMenuItemDao(getContext());
        ClinicBasisDao clinicBasisDao = new ClinicBasisDao(getContext());

		ClinicMenuItemTempDao clinicMenuItemTempDao = new ClinicMenuItemTempDao(getContext());
		ClinicBasisTempDao clinicBasisTempDao = new ClinicBasisTempDao(getContext());

		// 用正式表数据重建临时表
		if(syncMode == 0) {

			// Both source lists are read and mapped before anything is deleted; the menu items are
			// limited to this patient, while the basis rows are taken in full.
			List<DBClinicMenuItemTempEntry> menuItemTempEntries = ClinicEntryMapper.toTempMenuItems(clinicMenuItemDao.queryDisposeItems(patientId));
			List<DBClinicBasisTempEntry> basisTempEntries = ClinicEntryMapper.toBasisTempEntries(clinicBasisDao.listAll());

			try {
				// Both temporary tables are emptied whole, for every patient, before the new rows
				// go in; if any step throws, the error is only printed and the lists below are
				// built from whatever the tables then hold.
				clinicMenuItemTempDao.removeAll();
				clinicBasisTempDao.removeAll();
				clinicMenuItemTempDao.create(menuItemTempEntries);
				clinicBasisTempDao.create(basisTempEntries);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		
		List<DBClinicMenuItemTempEntry> tempMsgEntries = clinicMenuItemTempDao.queryDoneItemsByType(patientId, 1);
		if(tempMsgEntries != null) { 
			int size = tempMsgEntries.size();
			for(int i = 0; i < size;i ++) {
				DiagnosticEntry diagnosticEntry = new DiagnosticEntry();
				
				DBClinicMenuItemTempEntry tempEntry = tempMsgEntries.get(i);
				diagnosticEntry.setDiagnosticName(tempEntry.getName());
				diagnosticEntry.setDiagnosticType(1);
				diagnosticEntry.setSupportCount(clinicBasisTempDao.countType1ByDiagId(tempEntry.getDisposeId()));
				diagnosticEntry.setDiagnosticId(tempEntry.getDisposeId());
				
				// For three entries the flags run false, false, true; a single entry gets true.
				if(i == (size - 1)) {
					data.add(new DiagnosticAdapter2.DiagnosticItem(diagnosticEntry, true));
				} else {
					data.add(new DiagnosticAdapter2.DiagnosticItem(diagnosticEntry, false));
				}
				
			}
		}
		
		List<DBClinicMenuItemTempEntry> tempSuggestEntries = clinicMenuItemTempDao.queryDoneItemsByType(patientId, 2);
		if(tempSuggestEntries != null) {
			int size = tempSuggestEntries.size();
			for(int i = 0; i < size;i ++) {
				DiagnosticEntry diagnosticEntry = new DiagnosticEntry();
				
				DBClinicMenuItemTempEntry tempEntry = tempSuggestEntries.get(i);
				diagnosticEntry.setDiagnosticName(tempEntry.getName());
				diagnosticEntry.setDiagnosticType(2);
				// Type-2 items add a second count, of type-2 basis rows, which type-1 items never
				// set.
				diagnosticEntry.setSupportCount(clinicBasisTempDao.countType1ByDiagId(tempEntry.getDisposeId()));
				diagnosticEntry.setNotSupportCount(clinicBasisTempDao.countType2ByDiagId(tempEntry.getDisposeId()));
				diagnosticEntry.setDiagnosticId(tempEntry.getDisposeId());
				
				if(i == (size - 1)) {
					data.add(new DiagnosticAdapter2.DiagnosticItem(diagnosticEntry, true));
				} else {
					data.add(new DiagnosticAdapter2.DiagnosticItem(diagnosticEntry, false));
				}
				
			}
		}

		return data;
	}
	
}
