/*
 * Reads and updates a patient's dispose_type 5 menu item rows, tracking each row's done_type and
 * the time that value last changed. The three update methods select rows by patient, dispose_type
 * 5 and dispose_id, write a done_type and stamp the time column with the current Date.toString().
 * queryDoneItemsByType depends on that string layout to sort its rows newest first, while the
 * other two queries return rows in database order. Every method tries PatchProxy first and falls
 * back to null or 0 when the database throws.
 */
package com.tordeza.clinic.dao;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class ClinicMenuItemTempDao extends TordeZaDaoHelper<DBClinicMenuItemTempEntry> {
    /**
     * Patch redirect tested at the top of every method; while it is null each body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClinicMenuItemTempDao(Context context) {
        super(context, new DBClinicMenuItemTempEntry());
    }

    /**
     * Returns the patient's dispose_type 5 rows whose done_type equals done_type, newest time
     * first, or null if the query throws.
     */
    public List<DBClinicMenuItemTempEntry> queryDoneItemsByType(String patientId, int done_type) {
        // If a redirect is set and PatchProxy.isSupport accepts method number 637, the result of
        // accessDispatch is returned and the database is not touched; each method here has the
        // same guard with its own number.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId,new Integer(done_type)}, this, changeQuickRedirect, false, 637)) {
            return (List)PatchProxy.accessDispatch(new Object[]{patientId,new Integer(done_type)}, this, changeQuickRedirect, false, 637);
        } else {
            try {
                // The substr positions follow the Date.toString() layout "EEE MMM dd HH:mm:ss zzz
                // yyyy" with SQLite's 1-based indexes: characters 5 to 7 hold the month name, 9 to
                // 10 the day, 12 to 19 the clock, and the last four the year, so a zone name of
                // any length does not shift them. The month names are mapped to 1 to 12 because
                // sorting them as text would put Apr before Jan.
                QueryBuilder<DBClinicMenuItemTempEntry, Integer> queryBuilder = dao.queryBuilder();
                // Rows come back newest first, ordered by the year, month, day and clock parts of the
                // time column, which the update methods below fill from Date.toString().
                queryBuilder.orderByRaw("substr(time, -4) DESC, "
                        + "CASE substr(time, 5, 3) WHEN 'Jan' THEN 1 WHEN 'Feb' THEN 2 WHEN 'Mar' THEN 3"
                        + " WHEN 'Apr' THEN 4 WHEN 'May' THEN 5 WHEN 'Jun' THEN 6 WHEN 'Jul' THEN 7"
                        + " WHEN 'Aug' THEN 8 WHEN 'Sep' THEN 9 WHEN 'Oct' THEN 10 WHEN 'Nov' THEN 11"
                        + " WHEN 'Dec' THEN 12 END DESC, "
                        + "substr(time, 9, 2) DESC, substr(time, 12, 8) DESC");
                // The where goes on the same builder as the ordering, so the queryBuilder.query()
                // call below applies both.
                Where<DBClinicMenuItemTempEntry, Integer> where = queryBuilder.where();
                where.eq("patient_id", patientId)
                        .and()
                        .eq("dispose_type", 5)
                        .and()
                        .eq("done_type", done_type);
                return queryBuilder.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Lists the patient's dispose_type 5 rows whose done_type is not 0, in database order; a NULL
     * done_type does not match.
     */
    public List<DBClinicMenuItemTempEntry> queryDoneItemsNonZero(String patientId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 641)) {
            return (List)PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 641);
        } else {
            try {
                QueryBuilder<DBClinicMenuItemTempEntry, Integer> queryBuilder = dao.queryBuilder();
                Where<DBClinicMenuItemTempEntry, Integer> where = queryBuilder.where();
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
    }

    /**
     * Lists all of the patient's dispose_type 5 rows, whatever their done_type.
     */
    public List<DBClinicMenuItemTempEntry> queryDisposeItems(String patientId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, changeQuickRedirect, false, 643)) {
            return (List)PatchProxy.accessDispatch(new Object[]{patientId}, this, changeQuickRedirect, false, 643);
        } else {
            try {
                QueryBuilder<DBClinicMenuItemTempEntry, Integer> queryBuilder = dao.queryBuilder();
                Where<DBClinicMenuItemTempEntry, Integer> where = queryBuilder.where();
                return where.eq("patient_id", patientId)
                        .and()
                        .eq("dispose_type", 5)
                        .query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sets done_type to doneType and time to the current moment on the patient's dispose_type 5
     * rows with this dispose_id, and returns how many rows changed; 0 when none match or the
     * update throws.
     */
    public int updateDoneTypeByDisposeId(String patientId, String disposeId, int doneType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId,disposeId,new Integer(doneType)}, this, changeQuickRedirect, false, 638)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{patientId,disposeId,new Integer(doneType)}, this, changeQuickRedirect, false, 638);
        } else {
            int n = 0;
            // The time is taken once, before the update, so every row changed by this call gets
            // the same string, written in the JVM's default time zone.
            Date date = new Date(System.currentTimeMillis());
            try {
                UpdateBuilder<DBClinicMenuItemTempEntry, Integer> updateBuilder = dao.updateBuilder();
                updateBuilder.where().eq("patient_id", patientId)
                        .and().eq("dispose_type", 5)
                        .and().eq("dispose_id", disposeId);
                // Both SET clauses go into one UPDATE statement, so done_type and time change
                // together.
                n = updateBuilder.updateColumnValue("done_type", doneType)
                        .updateColumnValue("time", date.toString())
                        .update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return n;
        }
    }

    /**
     * Uses the same selection as updateDoneTypeByDisposeId but writes done_type 0. This drops the
     * rows out of queryDoneItemsNonZero while still refreshing their time.
     */
    public int resetDoneTypeByDisposeId(String patientId, String disposeId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId,disposeId}, this, changeQuickRedirect, false, 639)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{patientId,disposeId}, this, changeQuickRedirect, false, 639);
        } else {
            int n = 0;
            Date date = new Date(System.currentTimeMillis());
            try {
                UpdateBuilder<DBClinicMenuItemTempEntry, Integer> updateBuilder = dao.updateBuilder();
                updateBuilder.where().eq("patient_id", patientId)
                        .and().eq("dispose_type", 5)
                        .and().eq("dispose_id", disposeId);
                n = updateBuilder.updateColumnValue("done_type", 0)
                        .updateColumnValue("time", date.toString())
                        .update();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return n;
        }
    }

    /**
     * Has the same effect as updateDoneTypeByDisposeId: matching rows get doneType and the current
     * time, and the count of changed rows is returned, or 0 on SQLException.
     */
    public int updateDoneTypeAndTime(String patientId, String disposeId, int doneType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{patientId,disposeId,new Integer(doneType)}, this, changeQuickRedirect, false, 640)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{patientId,disposeId,new Integer(doneType)}, this, changeQuickRedirect, false, 640);
        } else {
            int n = 0;
            Date date = new Date(System.currentTimeMillis());
            try {
                UpdateBuilder<DBClinicMenuItemTempEntry, Integer> updateBuilder = dao.updateBuilder();
                updateBuilder.where().eq("patient_id", patientId)
                        .and().eq("dispose_type", 5)
                        .and().eq("dispose_id", disposeId);
                n = updateBuilder.updateColumnValue("done_type", doneType)
                        .updateColumnValue("time", date.toString())
                        .update();
                return n;
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return n;
        }
    }
}
