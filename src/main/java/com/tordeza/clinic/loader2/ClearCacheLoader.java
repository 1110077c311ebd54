package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicBasisTempDao;

/**
 * 清理指定诊断临时数据
 */
public class ClearCacheLoader extends BaseLoader {

	private String clinicCode;
	
	public ClearCacheLoader(Context context, String clinicCode) {
		super(context);
		this.clinicCode = clinicCode;
	}
	
	@Override
	public Object loadInBackground() {
		// The clinic code is used as the diagnosis id, so this removes that id's temp basis rows.
		ClinicBasisTempDao dao = new ClinicBasisTempDao(getContext());
		dao.deleteByDiagIdOrFail(clinicCode);
		// The result carries no data.
		return "";
	}

}
