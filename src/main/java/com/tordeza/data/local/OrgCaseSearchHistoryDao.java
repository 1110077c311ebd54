/*
 * Stores search-history strings in a local ORMLite table. It supports substring search, fetching
 * the last ten rows, adding a string unless it is already present, deleting one row and clearing
 * all rows. Each method catches SQLException, prints the stack trace and carries on, so query
 * methods return null on failure and write methods do nothing. addRecordIfAbsent relies on
 * hasRecord, which reuses the LIKE search and then filters for an exact match. Every public method
 * first checks for a Robust patch via PatchProxy.
 */
package com.tordeza.data.local;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.model.entry.OrgCaseSearchHistoryRecordModel;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * 临床病案库搜索历史DAO
 */
public class OrgCaseSearchHistoryDao extends TordeZaDaoHelper<OrgCaseSearchHistoryRecordModel> {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrgCaseSearchHistoryDao(Context context) {
        super(context, new OrgCaseSearchHistoryRecordModel());
    }

    //  模糊搜索根据条件查询记录
    public List<OrgCaseSearchHistoryRecordModel> searchRecords(String query) {
        // Stays null if the query throws, and callers such as hasRecord treat that as no match.
        List<OrgCaseSearchHistoryRecordModel> results = null;
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, 5354)) {
            try {
                QueryBuilder builder = this.dao.queryBuilder();
                (builder.where()).like("record", new SelectArg("%" + query + "%"));
                // SelectArg binds the pattern as a parameter. For the query "ab" the pattern is
                // %ab%, which matches any record containing ab anywhere. Any % or _ inside the
                // query still acts as a LIKE wildcard.
                results = builder.query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            return (List) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, 5354);
        }
        return results;
    }

    // 获取最近的10条记录
    public List<OrgCaseSearchHistoryRecordModel> getRecentRecords() {
        List<OrgCaseSearchHistoryRecordModel> models = null;
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5355)) {
            try {
                // All rows are loaded and then trimmed in memory. A failure here leaves models
                // null.
                models = this.dao.queryForAll();
                if (models.size() > 10) {
                    // With 25 rows this is subList(15, 25), which keeps the last ten in the order
                    // queryForAll returned them. The result is a view backed by the full list.
                    models = models.subList(models.size() - 10, models.size());
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5355);
        }
        return models;
    }

    public void addRecordIfAbsent(String record) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, 5356)) {
            try {
                // The check is exact, so "ab" is still added when only "abc" exists.
                if (!hasRecord(record)) {
                    OrgCaseSearchHistoryRecordModel model = new OrgCaseSearchHistoryRecordModel();
                    model.setRecord(record);
                    this.dao.createIfNotExists(model);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{record}, this, changeQuickRedirect, false, 5356);
        }
    }

    public void clearRecords() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5357)) {
            try {
                DeleteBuilder builder = this.dao.deleteBuilder();
                // The delete has no where clause, so it removes every row in the table.
                builder.delete();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5357);
        }
    }

    public void deleteRecord(OrgCaseSearchHistoryRecordModel record) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, 5358)) {
            try {
                // Only the model's id is used, and its other fields are ignored. A null record
                // throws NullPointerException, which this catch does not handle.
                this.dao.deleteById(record.getId());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{record}, this, changeQuickRedirect, false, 5358);
        }
    }

    public boolean hasRecord(String record) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, 5359)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{record}, this, changeQuickRedirect, false, 5359)).booleanValue();
        }
        // searchRecords returns substring matches, so "ab" also yields "cab" and "abc". The loop
        // keeps only a row whose record equals the argument exactly, and a null list from a failed
        // query counts as absent.
        List<OrgCaseSearchHistoryRecordModel> results = searchRecords(record);
        if (results == null) {
            return false;
        }
        Iterator it = results.iterator();
        while (it.hasNext()) {
            if (record.equals(((OrgCaseSearchHistoryRecordModel) it.next()).getRecord())) {
                return true;
            }
        }
        return false;
    }
}
