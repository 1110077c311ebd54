/*
 * Runs a delete on the temporary basis table for one diagnosis id as a background load with a
 * fixed result.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;

/**
 * 清理指定诊断临时数据
 */
public class ClearCacheLoader extends BaseLoader {

	private String diagnoseId;
	
	public ClearCacheLoader(Context context, String diagnoseId) {
		super(context);
		this.diagnoseId = diagnoseId;
	}
	
	@Override
	public Object loadInBackground() {
		// Removes the temp basis rows of this diagnosis id.
		ClinicBasisTempDao dao = new ClinicBasisTempDao(getContext());
		dao.deleteByDiagIdOrFail(diagnoseId);
		// The result is always an empty string, so a caller learns nothing about how many rows
		// were removed.
		return "";
	}

}
