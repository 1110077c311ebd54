/*
 * Builds a sectioned diagnosis list for one patient. It starts with a title item, then the type-1
 * diagnosis items or a placeholder when there are none. A second title item follows, with the
 * type-2 items or their placeholder. When stage is 0, it first rebuilds the temporary menu-item
 * and basis tables from the main tables, the same way DiagnosisListLoader does under its own
 * switch. Each diagnosis item carries the counts of its basis rows and a flag that is true only on
 * the last item of its section.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.DiagnosticAdapter;
import com.tordeza.clinic.adapter.DiagnosticSelectAdapter;
import com.tordeza.clinic.adapter.TitleAdapter;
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

public class DiagnosisWithHeaderLoader extends BaseLoader {

	private String patientId;
	private int stage;
	
	public DiagnosisWithHeaderLoader(Context context, String patientId, int stage) {
		super(context);
		this.patientId = patientId;
		this.stage = stage;
	}
	
	@Override
	public Object loadInBackground() {
		return buildDiagnosisWithHeader();
	}

	public ArrayList<Item> buildDiagnosisWithHeader() {
		ArrayList<Item> menuItems = new ArrayList<Item>();
		ClinicMenuItemDao clinicMenuItemDao = new ClinicMenuItemDao(getContext());
		
        ClinicBasisDao clinicBasisDao = new ClinicBasisDao(getContext());

		ClinicMenuItemTempDao clinicMenuItemTempDao = new ClinicMenuItemTempDao(getContext());
		ClinicBasisTempDao clinicBasisTempDao = new ClinicBasisTempDao(getContext());

		// 用正式表数据重建临时表
		if(stage == 0) {

			// Here the rebuild depends on stage rather than a shared flag, so loaders created with
			// a non-zero stage read the temporary tables unchanged.
			List<DBClinicMenuItemTempEntry> menuItemTempEntries = ClinicEntryMapper.toTempMenuItems(clinicMenuItemDao.queryDisposeItems(patientId));
			List<DBClinicBasisTempEntry> basisTempEntries = ClinicEntryMapper.toBasisTempEntries(clinicBasisDao.listAll());

			try {
				// All rows of both temporary tables are cleared, not just this patient's; an
				// SQLException is printed and loading carries on with the tables as they are.
				clinicMenuItemTempDao.removeAll();
				clinicBasisTempDao.removeAll();
				clinicMenuItemTempDao.create(menuItemTempEntries);
				clinicBasisTempDao.create(basisTempEntries);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		
		// The second argument of each title item, 1 here and 2 for the later one, equals the
		// diagnostic type of the section it heads.
		menuItems.add(new TitleAdapter.TitleItem("诊断", 1));

		List<DBClinicMenuItemTempEntry> tempMsgEntries = clinicMenuItemTempDao.queryDoneItemsByType(patientId, 1);
		// An empty or null result adds a placeholder under the title, so the section is never left
		// with only its header.
		if(tempMsgEntries == null || tempMsgEntries.size() == 0) {
			menuItems.add(new DiagnosticSelectAdapter.DiagnosticNoneItem("暂无诊断"));
		}
		
		// A null list skips the loop after the placeholder is added; an empty list passes this
		// check, and the loop then runs zero times.
		if(tempMsgEntries != null){
			int size = tempMsgEntries.size();
			for(int i = 0; i < size;i ++) {
				DiagnosticEntry diagnosticEntry = new DiagnosticEntry();
				
				DBClinicMenuItemTempEntry tempEntry = tempMsgEntries.get(i);
				diagnosticEntry.setDiagnosticName(tempEntry.getName());
				diagnosticEntry.setDiagnosticType(1);
				diagnosticEntry.setSupportCount(clinicBasisTempDao.countType1ByDiagId(tempEntry.getDisposeId()));
				diagnosticEntry.setDiagnosticId(tempEntry.getDisposeId());
				
				if(i == (size - 1)) {
					menuItems.add(new DiagnosticAdapter.DiagnosticItem(diagnosticEntry, true));
				} else {
					menuItems.add(new DiagnosticAdapter.DiagnosticItem(diagnosticEntry, false));
				}
				
			}
		}
		
		menuItems.add(new TitleAdapter.TitleItem("鉴别诊断", 2));
		
		List<DBClinicMenuItemTempEntry> tempSuggestEntries = clinicMenuItemTempDao.queryDoneItemsByType(patientId, 2);
		if(tempSuggestEntries == null || tempSuggestEntries.size() == 0) {
			menuItems.add(new DiagnosticSelectAdapter.DiagnosticNoneItem("暂无鉴别诊断"));
		}
		
		if(tempSuggestEntries != null) {
			int size = tempSuggestEntries.size();
			for(int i = 0; i < size;i ++) {
				DiagnosticEntry diagnosticEntry = new DiagnosticEntry();
				
				DBClinicMenuItemTempEntry tempEntry = tempSuggestEntries.get(i);
				diagnosticEntry.setDiagnosticName(tempEntry.getName());
				diagnosticEntry.setDiagnosticType(2);
				// Only this section also sets the count of type-2 basis rows.
				diagnosticEntry.setSupportCount(clinicBasisTempDao.countType1ByDiagId(tempEntry.getDisposeId()));
				diagnosticEntry.setNotSupportCount(clinicBasisTempDao.countType2ByDiagId(tempEntry.getDisposeId()));
				diagnosticEntry.setDiagnosticId(tempEntry.getDisposeId());
				
				if(i == (size - 1)) {
					menuItems.add(new DiagnosticAdapter.DiagnosticItem(diagnosticEntry, true));
				} else {
					menuItems.add(new DiagnosticAdapter.DiagnosticItem(diagnosticEntry, false));
				}
				
			}
		}
		
		return menuItems;
	}
	
}
