/*
 * Queries the DBClinicInfoFlowEntry rows of one patient, filtered by record_type and status_id, or
 * finds a row by dispose_id. The private queryByPatientAndType backs the typed list methods and
 * listByPatientAny, sorting rows by record_time ascending. The other methods build their own
 * queries, each with its own ordering. Every method catches SQLException, prints it and returns
 * null, so callers must treat null as a failed read.
 */
package com.tordeza.clinic.dao;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class ClinicInfoFlowDao extends TordeZaDaoHelper<DBClinicInfoFlowEntry> {
    public ClinicInfoFlowDao(Context context) {
        super(context, new DBClinicInfoFlowEntry());
    }

    /** A non-positive type matches records of every type. */
    private List<DBClinicInfoFlowEntry> queryByPatientAndType(String patientId, int infoType) {
        QueryBuilder<DBClinicInfoFlowEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            // Ascending record_time puts the oldest record first. The patient filter is always
            // applied; the type filter is added only when asked for.
            Where<DBClinicInfoFlowEntry, Integer> where = builder.orderBy("record_time", true).where();
            where.eq("patient_id", patientId);
            // For example, infoType 3 adds record_type = 3, while the -1 passed by
            // listByPatientAny adds no type condition.
            if (infoType > 0) {
                where.and().eq("record_type", Integer.valueOf(infoType));
            }
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the latest type-1 record for this patient and status, or null when none matches or
     * the query fails.
     */
    public DBClinicInfoFlowEntry latestTypeOneByPatientAndStatus(String patientId, int statusId) {
        QueryBuilder<DBClinicInfoFlowEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            Where<DBClinicInfoFlowEntry, Integer> where = builder.where();
            where.eq("patient_id", patientId);
            where.and().eq("record_type", Integer.valueOf(1));
            where.and().eq("status_id", Integer.valueOf(statusId));
            // Sorting by record_id descending makes queryForFirst return the row with the highest
            // id, which is taken here as the latest.
            builder.orderBy("record_id", false);
            return builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lists the type-0 rows for the patient and status in ascending record_id order, not in the
     * record_time order the helper uses.
     */
    public List<DBClinicInfoFlowEntry> listByPatientAndStatus(String patientId, int statusId) {
        QueryBuilder<DBClinicInfoFlowEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            Where<DBClinicInfoFlowEntry, Integer> where = builder.orderBy("record_id", true).where();
            where.eq("patient_id", patientId);
            where.and().eq("record_type", Integer.valueOf(0));
            where.and().eq("status_id", Integer.valueOf(statusId));
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns every record of the patient, oldest record_time first, because -1 skips the type
     * filter.
     */
    public List<DBClinicInfoFlowEntry> listByPatientAny(String patientId) {
        return queryByPatientAndType(patientId, -1);
    }

    /**
     * Lists all of the patient's rows, highest status_id first. Rows with the same status keep
     * whatever order the database returns.
     */
    public List<DBClinicInfoFlowEntry> listByPatientOrderedByStatus(String patientId) {
        QueryBuilder<DBClinicInfoFlowEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            builder.orderBy("status_id", false).where().eq("patient_id", patientId);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as listByPatientAndStatus without the status filter: type-0 rows in ascending record_id
     * order.
     */
    public List<DBClinicInfoFlowEntry> listRecordsByPatient(String patientId) {
        QueryBuilder<DBClinicInfoFlowEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            Where<DBClinicInfoFlowEntry, Integer> where = builder.orderBy("record_id", true).where();
            where.eq("patient_id", patientId);
            where.and().eq("record_type", Integer.valueOf(0));
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The typed list methods pass a fixed record_type to the helper and share its record_time
     * ordering.
     */
    public List<DBClinicInfoFlowEntry> listTypeFiveByPatient(String patientId) {
        return queryByPatientAndType(patientId, 5);
    }

    public List<DBClinicInfoFlowEntry> listTypeFourByPatient(String patientId) {
        return queryByPatientAndType(patientId, 4);
    }

    public List<DBClinicInfoFlowEntry> listTypeOneByPatient(String patientId) {
        return queryByPatientAndType(patientId, 1);
    }

    public List<DBClinicInfoFlowEntry> listTypeThreeByPatient(String patientId) {
        return queryByPatientAndType(patientId, 3);
    }

    public List<DBClinicInfoFlowEntry> listTypeTwoByPatient(String patientId) {
        return queryByPatientAndType(patientId, 2);
    }

    /**
     * Matches on dispose_id and status_id only, with no ordering. When several rows match, the
     * database decides which one queryForFirst returns. The result is null when none match.
     */
    public DBClinicInfoFlowEntry queryFirstByDisposeAndStatus(String disposeId, int statusId) {
        QueryBuilder<DBClinicInfoFlowEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            Where<DBClinicInfoFlowEntry, Integer> where = builder.where();
            where.eq("dispose_id", disposeId);
            where.and();
            where.eq("status_id", Integer.valueOf(statusId));
            return builder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
