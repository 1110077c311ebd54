/*
 * Reads and deletes DBClinicBasisTempEntry rows keyed by the diag_id column, sometimes narrowed by
 * diag_dispose_type 1 or 2. Each method builds an ORMLite query or delete from the base helper's
 * dao and runs it at once. On SQLException it prints the trace and returns a fallback instead of
 * throwing. The fallback is 0 for counts and most deletes, -1 for deleteByDiagIdOrFail, and null
 * for lists.
 */
package com.tordeza.clinic.dao;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class ClinicBasisTempDao extends TordeZaDaoHelper<DBClinicBasisTempEntry> {
    public ClinicBasisTempDao(Context context) {
        super(context, new DBClinicBasisTempEntry());
    }

    /**
     * Counts the rows for the diag id whose diag_dispose_type is 1. The count is the size of the
     * fetched list, so every matching row is loaded to get it.
     */
    public int countType1ByDiagId(String diagId) {
        QueryBuilder<DBClinicBasisTempEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            Where<DBClinicBasisTempEntry, Integer> where = builder.where();
            where.eq("diag_id", diagId);
            where.and();
            where.eq("diag_dispose_type", 1);
            return builder.query().size();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same as countType1ByDiagId, but for diag_dispose_type 2. A failed query also gives 0, which
     * looks the same as finding no matches.
     */
    public int countType2ByDiagId(String diagId) {
        QueryBuilder<DBClinicBasisTempEntry, Integer> builder = null;
        try {
            builder = this.dao.queryBuilder();
            Where<DBClinicBasisTempEntry, Integer> where = builder.where();
            where.eq("diag_id", diagId);
            where.and();
            where.eq("diag_dispose_type", 2);
            return builder.query().size();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Removes every row for the diag id whatever its type and returns how many were deleted. A
     * failure also returns 0, the same as when no row matches.
     */
    public int deleteByDiagId(String diagId) {
        DeleteBuilder<DBClinicBasisTempEntry, Integer> builder = null;
        try {
            builder = this.dao.deleteBuilder();
            builder.where().eq("diag_id", diagId);
            return builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Like {@link #deleteByDiagId(String)}, but returns -1 when the delete fails. */
    public int deleteByDiagIdOrFail(String diagId) {
        DeleteBuilder<DBClinicBasisTempEntry, Integer> builder = null;
        try {
            builder = this.dao.deleteBuilder();
            builder.where().eq("diag_id", diagId);
            return builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Removes only the type-2 rows of the diag id and keeps its type-1 rows. Returns the number
     * deleted, or 0 on failure.
     */
    public int deleteType2ByDiagId(String diagId) {
        DeleteBuilder<DBClinicBasisTempEntry, Integer> builder = null;
        try {
            builder = this.dao.deleteBuilder();
            Where<DBClinicBasisTempEntry, Integer> where = builder.where();
            where.eq("diag_id", diagId);
            where.and().eq("diag_dispose_type", 2);
            return builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public List<DBClinicBasisTempEntry> listAll() {
        try {
            return this.dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the diag id's rows in no set order. The result is null on failure and an empty list
     * when nothing matches.
     */
    public List<DBClinicBasisTempEntry> listByDiagId(String diagId) {
        try {
            QueryBuilder<DBClinicBasisTempEntry, Integer> builder = this.dao.queryBuilder();
            builder.where().eq("diag_id", diagId);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
