/*
 * Turns the temporary basis rows of one diagnosis id into reason entries, each pairing a row's
 * record id with its dispose type, in the order the query returns them.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.model.entry.ModifyReasonEntry;

import java.util.ArrayList;
import java.util.List;

public class ModifyReasonLoader extends BaseLoader {

	private String diagnoseId;
	
	public ModifyReasonLoader(Context context, String diagnoseId) {
		super(context);
		this.diagnoseId = diagnoseId;
	}
	
	@Override
	public Object loadInBackground() {
		return buildModifyReasons();
	}

	public ArrayList<ModifyReasonEntry> buildModifyReasons() {
		ArrayList<ModifyReasonEntry> reasons = new ArrayList<ModifyReasonEntry>();
		
		ClinicBasisTempDao basisDao = new ClinicBasisTempDao(getContext());
		List<DBClinicBasisTempEntry> dbEntries = basisDao.listByDiagId(diagnoseId);
		
		// A null query result yields an empty list, so this loader never returns null.
		if(dbEntries != null) {
			int size = dbEntries.size();
			for(int i = 0; i < size; i ++) {
				DBClinicBasisTempEntry dbEntry = dbEntries.get(i);
				// Only these two columns are kept; the rest of each row is left behind.
				reasons.add(new ModifyReasonEntry(dbEntry.getRecord_id(), dbEntry.getDiag_dispose_type()));
			}
		} 
		
		return reasons;
	}
	
}
