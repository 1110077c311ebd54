/*
 * Wraps two temporary-table writes for one patient and diagnosis in a background load whose
 * Integer result tells the caller whether they went through.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;
import android.database.SQLException;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;
import com.tordeza.clinic.dao.ClinicMenuItemTempDao;

public class SaveDisposeLoader extends BaseLoader {

	private String diagnoseId;
	private String patientId;
	
	public SaveDisposeLoader(Context context, String patientId, String diagnoseId) {
		super(context);
		this.patientId = patientId;
		this.diagnoseId = diagnoseId;
	}
	
	@Override
	public Object loadInBackground() {
		return deleteDiagnose();
	}

	/**
	 * 重置临时处置项状态并删除其临时依据记录，失败时返回 null
	 */
	public Integer deleteDiagnose() {

		try {
			ClinicMenuItemTempDao menuItemTempDao = new ClinicMenuItemTempDao(getContext());
			menuItemTempDao.resetDoneTypeByDisposeId(patientId, diagnoseId);

			ClinicBasisTempDao basisTempDao = new ClinicBasisTempDao(getContext());
			basisTempDao.deleteByDiagId(diagnoseId);

			// 0 is the only success value; it carries no row counts.
			return 0;
		} catch (SQLException e) {
			return null;
		}

	}

}
