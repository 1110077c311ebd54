/*
 * Asks the server to end one patient's simulation and, only when the reply's message is exactly
 * "0000", wipes the local menu-item and info-flow tables.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.base.model.BaseModel;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.manager.PatientApi;

public class SyncDataLoader extends BaseLoader {

	private String patientId;
	
	public SyncDataLoader(Context context, String patientId) {
		super(context);
		this.patientId = patientId;
	}
	
	@Override
	public Object loadInBackground() {
		return endSimulation();
	}

	/**
	 * 通知服务器端完成患者流程，成功后清空本地门诊流程数据
	 */
	public String endSimulation() {
		PatientApi patientApi = new PatientApi(getContext());
		BaseModel simuResponse = patientApi.endPatientSimulation(this.patientId);
		// Any other message, or no response at all, leaves the local tables untouched and returns
		// null.
		if(simuResponse != null && "0000".equals(simuResponse.getMessage())) {
			// 清空门诊流程数据库信息
			ClinicMenuItemDao clinicMenuItemDao = new ClinicMenuItemDao(getContext());
			ClinicInfoFlowDao clinicInfoFlowDao = new ClinicInfoFlowDao(getContext());
			// Only the main tables are cleared; the temporary menu-item and basis tables are left
			// as they are.
			clinicMenuItemDao.removeAll();
			clinicInfoFlowDao.removeAll();
			// The message is also stored in the inherited data field before being returned.
			data = simuResponse.getMessage();
			return (String) data;
		} else {
			return null;
		}
	}
	
}
