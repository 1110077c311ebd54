/*
 * Reads, updates and deletes a patient's menu item rows through ORMLite query, update and delete
 * builders on the inherited dao, always filtering on patient_id first. Rows form two levels:
 * TREE_FIRST rows are found by patient, status and dispose type, and TREE_SECOND rows are found by
 * the same keys plus parent_id, or counted when done_type is 1. A second group of methods splits a
 * patient's rows by whether dispose_type is 5, then lists, deletes or filters them on done_type.
 * Every method first offers its call to PatchProxy; on SQLException it prints the trace and
 * returns null for lists or 0 for counts.
 */
package com.tordeza.clinic.dao;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.List;

public class ClinicMenuItemDao extends TordeZaDaoHelper<DBClinicMenuItemEntry> {
	/**
	 * Patch redirect tested at the top of every method in this class; while it is null each method
	 * runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The dao field that every method below queries is inherited from TordeZaDaoHelper, which is
	 * given a new empty entry here.
	 */
	public ClinicMenuItemDao(Context context) {
		super(context, new DBClinicMenuItemEntry());
	}
	
	/**
	 * Returns the patient's top-level (TREE_FIRST) rows that match both statusId and type, or null
	 * if the query throws; an empty list means nothing matched.
	 */
	public List<DBClinicMenuItemEntry> queryByStatusAndDisposeType(String patientId, int statusId, int type) {
		// When a redirect is installed and PatchProxy.isSupport accepts this method's number, the
		// boxed arguments go to accessDispatch and its result replaces the body; each method below
		// opens with the same guard and its own number.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId, new Integer(statusId), new Integer(type)}, this, changeQuickRedirect, false, 627)) {
			return (List) PatchProxy.accessDispatch(new Object[]{patientId, new Integer(statusId), new Integer(type)}, this, changeQuickRedirect, false, 627);
		}
		try {
			QueryBuilder<DBClinicMenuItemEntry, Integer> queryBuilder = dao.queryBuilder();
			Where<DBClinicMenuItemEntry, Integer> where = queryBuilder.where();
			// Each and() joins the condition before it to the next one, so all four columns must
			// match.
			return where.eq("patient_id", patientId)
						.and()
						.eq("status_id", statusId)
						.and()
						.eq("dispose_type", type)
						.and()
						.eq("tree_type", DBClinicMenuItemEntry.TREE_FIRST)
						.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Lists every row of the patient whose dispose_type is 5, at either tree level and with no
	 * status filter.
	 */
	public List<DBClinicMenuItemEntry> queryDisposeItems(String patientId) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 628)) {
			return (List) PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 628);
		}
		try {
			QueryBuilder<DBClinicMenuItemEntry, Integer> queryBuilder = dao.queryBuilder();
			Where<DBClinicMenuItemEntry, Integer> where = queryBuilder.where();
			return where.eq("patient_id", patientId)
						.and()
						.eq("dispose_type", 5)
						.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Deletes the same rows that queryDisposeItems would return and gives back how many were
	 * removed, or 0 when the delete throws.
	 */
	public int deleteDisposeItems(String patientId) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 629)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 629);
		}
		int n = 0;
		try {
			DeleteBuilder<DBClinicMenuItemEntry, Integer> deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where()
					.eq("patient_id", patientId)
					.and()
					.eq("dispose_type", 5);
			// delete() runs a DELETE with the where built on this builder, so the conditions must
			// be in place before this call.
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return n;
	}
	
	/**
	 * Returns the second-level rows whose parent_id equals disposeId, under the same patient,
	 * status and type filters as queryByStatusAndDisposeType, so one top-level item can be
	 * expanded; null on SQLException.
	 */
	public List<DBClinicMenuItemEntry> queryChildItems(String patientId, int statusId, int type, String disposeId) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId, new Integer(statusId), new Integer(type), disposeId}, this, changeQuickRedirect, false, 630)) {
			return (List) PatchProxy.accessDispatch(new Object[]{patientId, new Integer(statusId), new Integer(type), disposeId}, this, changeQuickRedirect, false, 630);
		}
		try {
			QueryBuilder<DBClinicMenuItemEntry, Integer> queryBuilder = dao.queryBuilder();
			Where<DBClinicMenuItemEntry, Integer> where = queryBuilder.where();
			return where.eq("patient_id", patientId)
						.and()
						.eq("status_id", statusId)
						.and()
						.eq("dispose_type", type)
						.and()
						.eq("tree_type", DBClinicMenuItemEntry.TREE_SECOND)
						.and()
						.eq("parent_id", disposeId)
						.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Sets done_type to 1 on every row matching patient, status, type and dispose_id, at any tree
	 * level, and returns the number of rows changed; 0 when none match or the update throws.
	 */
	public int markChildItemsDone(String patientId, int statusId, int type, String disposeId) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId, new Integer(statusId), new Integer(type), disposeId}, this, changeQuickRedirect, false, 631)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{patientId, new Integer(statusId), new Integer(type), disposeId}, this, changeQuickRedirect, false, 631);
		}
		int n = 0;
		try {
			UpdateBuilder<DBClinicMenuItemEntry, Integer> updateBuilder = dao.updateBuilder();
			updateBuilder.where().eq("patient_id", patientId)
					.and()
					.eq("status_id", statusId)
					.and()
					.eq("dispose_type", type)
					.and()
					.eq("dispose_id", disposeId);
			// updateColumnValue adds the SET clause, and update() runs it against the rows chosen
			// by the where above.
			n = updateBuilder.updateColumnValue("done_type", 1)
					.update();
			return n;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return n;
	}

	/**
	 * Lists the patient's dispose_type 5 rows whose done_type is not 0, so any non-zero value
	 * counts, not only 1; rows with a NULL done_type never match SQL's not-equal.
	 */
	public List<DBClinicMenuItemEntry> queryDoneItems(String patientId) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 632)) {
			return (List) PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 632);
		}
		try {
			QueryBuilder<DBClinicMenuItemEntry, Integer> queryBuilder = dao.queryBuilder();
			Where<DBClinicMenuItemEntry, Integer> where = queryBuilder.where();
			return where.eq("patient_id", patientId)
						.and()
						.eq("dispose_type", 5)
						.and()
						.ne("done_type", 0)
						.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads maxCount from the first top-level row matching patient, status and type. It returns 0
	 * when nothing matches, when that first element is null or when the query throws.
	 */
	public int queryMaxCount(String patientId, int statusId, int type) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId, new Integer(statusId), new Integer(type)}, this, changeQuickRedirect, false, 633)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{patientId, new Integer(statusId), new Integer(type)}, this, changeQuickRedirect, false, 633);
		}
		try {
			QueryBuilder<DBClinicMenuItemEntry, Integer> queryBuilder = dao.queryBuilder();
			Where<DBClinicMenuItemEntry, Integer> where = queryBuilder.where();
			List<DBClinicMenuItemEntry> l = where.eq("patient_id", patientId)
						.and()
						.eq("status_id", statusId)
						.and()
						.eq("dispose_type", type)
						.and()
						.eq("tree_type", DBClinicMenuItemEntry.TREE_FIRST)
						.query();

			// The query sets no ordering, so with several matches the first row in database order
			// wins: rows with maxCount 3 and 5 give 3 if the 3 comes back first, and an empty list
			// gives 0.
			return (l!=null&&l.size()>0&&l.get(0)!=null)?l.get(0).getMaxCount():0;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Counts the second-level rows of the patient, status and type whose done_type is exactly 1,
	 * across all parents.
	 */
	public int countDoneChildItems(String patientId, int statusId, int type) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId, new Integer(statusId), new Integer(type)}, this, changeQuickRedirect, false, 634)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{patientId, new Integer(statusId), new Integer(type)}, this, changeQuickRedirect, false, 634);
		}
		try {
			QueryBuilder<DBClinicMenuItemEntry, Integer> queryBuilder = dao.queryBuilder();
			Where<DBClinicMenuItemEntry, Integer> where = queryBuilder.where();
			where.eq("patient_id", patientId)
						.and()
						.eq("status_id", statusId)
						.and()
						.eq("dispose_type", type)
						.and()
						.eq("tree_type", DBClinicMenuItemEntry.TREE_SECOND)
						.and()
						.eq("done_type", 1);
			queryBuilder.prepare();
			// countOf runs SELECT COUNT(*) with the where built on this builder and returns a
			// long, which is cast to int here.
			return (int)queryBuilder.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Helper for deleteNonDisposeItems that returns every row of the patient whose dispose_type is
	 * not 5; rows with a NULL dispose_type do not match ne.
	 */
	private List<DBClinicMenuItemEntry> queryNonDisposeItems(String patientId) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 635)) {
			return (List) PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 635);
		}
		try {
			QueryBuilder<DBClinicMenuItemEntry, Integer> queryBuilder = dao.queryBuilder();
			Where<DBClinicMenuItemEntry, Integer> where = queryBuilder.where();
			return where.eq("patient_id", patientId)
						.and()
						.ne("dispose_type", 5)
						.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Deletes the patient's rows whose dispose_type is not 5 in two steps, first a query and then
	 * a delete of the fetched entities, and returns the delete count.
	 */
	public int deleteNonDisposeItems(String patientId) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 636)) {
			return (Integer) PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 636);
		}
		List<DBClinicMenuItemEntry> entries = queryNonDisposeItems(patientId);
		// A null list, from a failed query, or an empty list returns 0 without calling dao.delete.
		if(entries==null || entries.isEmpty())
			return 0;
		try {
			// Deleting a collection removes rows by the ids of the fetched entities, so rows added
			// after the query are not touched.
			return dao.delete(entries);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
