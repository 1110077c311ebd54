/*
 * Loads a patient's status info rows through the inherited ORMLite dao, sorted by status_index,
 * behind the same PatchProxy redirect guard.
 */
package com.tordeza.clinic.dao;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.List;

public class PatientStatusInfoDao extends TordeZaDaoHelper<DBClinicPatientStatusInfoEntry> {
	public static ChangeQuickRedirect changeQuickRedirect;

	public PatientStatusInfoDao(Context context) {
		super(context, new DBClinicPatientStatusInfoEntry());
	}

	/**
	 * Returns the patient's rows from lowest to highest status_index, an empty list when there are
	 * none, or null if the query throws.
	 */
	public List<DBClinicPatientStatusInfoEntry> queryStatusInfoOrdered(String patientId){
		// A set redirect that accepts number 644 supplies the result in place of the query.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 644)) {
			return (List) PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 644);
		}
		try {
			QueryBuilder<DBClinicPatientStatusInfoEntry, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.orderBy("status_index", true);
			Where<DBClinicPatientStatusInfoEntry, Integer> where = queryBuilder.where();
			return where.eq("patient_id", patientId).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
