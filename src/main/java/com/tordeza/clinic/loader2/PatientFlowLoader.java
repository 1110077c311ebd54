/*
 * Sends a dispose request for one patient to the server and stores the patient flow rows it
 * returns in the local info-flow table. It then marks the matching child menu items as done and
 * hands the flow list back. Dispose types 1 and 2 act on a single id; any other type joins all ids
 * into one batch key.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.manager.ClinicEntryMapper;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.response.DisposePatientModel;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PatientFlowLoader extends BaseLoader {

	/**
	 * disposeType both picks a single or batch request and, with statusId, filters the marking
	 * query.
	 */
	private int disposeType;
	private int statusId;
	
	private String patientId;
	private String[] disposeIds;
	
	public PatientFlowLoader(Context context, String patientId, int statusId, int disposeType, String[] disposeIds) {
		super(context);
		this.patientId = patientId;
		this.statusId = statusId;
		this.disposeType = disposeType;
		this.disposeIds = disposeIds;
	}
	
	@Override
	public Object loadInBackground() {
		return loadPatientFlow();
	}

	public List<PatientFlowInfoItemModel> loadPatientFlow() {
		// With no disposeIds, nothing is sent, persisted or marked, and null is returned.
		if(disposeIds == null || disposeIds.length == 0) {
			return null;
		}
		
		List<PatientFlowInfoItemModel> flowInfoList = null;
		
		PatientApi patientApi = new PatientApi(getContext());
		DisposePatientModel disposePatientModel;
		// 类型 1、2 只处理第一个关键字，其余类型将全部关键字以 "_" 拼接后批量处理
		if(disposeType == 1 || disposeType == 2) {
			disposePatientModel = patientApi.disposePatient(patientId, disposeIds[0]);
		} else {
			// With ids {"7", "9", "12"} the key becomes "7_9_12", with the separator only between
			// ids.
			StringBuilder keyBuilder = new StringBuilder();
			int length = disposeIds.length;
			for(int i = 0; i < length; i ++) {
				if(keyBuilder.length() != 0) {
					keyBuilder.append("_");
				}
				keyBuilder.append(disposeIds[i]);
			}
			disposePatientModel = patientApi.disposePatientBatch(patientId, keyBuilder.toString());
		}
		
		// A missing response or missing data returns null before anything is stored or marked.
		if(disposePatientModel == null || disposePatientModel.getData() == null) {
			return null;
		}
		
		flowInfoList = disposePatientModel.getData().getPatient_flowinfo_list();
		// Each server item is mapped, with the patient id, into one database row, and all rows are
		// saved in one call; an SQLException is only printed, so marking below still runs.
		if(flowInfoList != null && flowInfoList.size() > 0) {
			ClinicInfoFlowDao clinicInfoFlowDao = new ClinicInfoFlowDao(getContext());

			List<DBClinicInfoFlowEntry> dbInfoFlowEntryList = new ArrayList<>();

			Iterator<PatientFlowInfoItemModel> iterator = flowInfoList.iterator();
			while(iterator.hasNext()){
				PatientFlowInfoItemModel infoItemModel = iterator.next();
				DBClinicInfoFlowEntry infoFlowEntry = ClinicEntryMapper.patientFlowEntry(patientId, infoItemModel);
				dbInfoFlowEntryList.add(infoFlowEntry);
			}

			try {
				clinicInfoFlowDao.createOrUpdate(dbInfoFlowEntryList);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		
		// Marking runs for every disposeId that was sent, which is only the first one for dispose
		// types 1 and 2, and even when the flow list was empty.
		ClinicMenuItemDao clinicMenuDao = new ClinicMenuItemDao(getContext());
		for(String disposeId : disposeIds) {
			// The returned count is only logged; it does not change the result.
			int disposeCount = clinicMenuDao.markChildItemsDone(patientId, statusId, disposeType, disposeId);
			LogUtils.e("ExecuteDisposeLoader", "result------>" + disposeCount);
			if(disposeType == 1 || disposeType == 2) {
				break;
			}
		}
		
		// The result is the server list as received, which may be empty or null even though
		// marking has already run.
		return flowInfoList;
	}
	
}
