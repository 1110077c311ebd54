/*
 * Wraps an Integer-keyed ORMLite Dao with create, query, update and delete helpers that catch
 * SQLException, print it and hand back null, an empty list or nothing. The dao and context fields
 * are left for subclasses to fill, and every method reads dao, so it must be set before any call.
 * The list-taking create and createOrUpdate run the whole list on one thread connection with
 * autocommit off and commit once, rolling the batch back on the first failure. Each public method
 * except getDao first consults the shared static changeQuickRedirect hook and, if PatchProxy
 * claims that method, returns the patch's result instead of running its own body.
 */
package com.tordeza.base.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.DatabaseConnection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbDaoHelper<T> {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * DAO that every operation runs against; subclasses assign it, and while it is null each
     * method below fails with a NullPointerException.
     */
    protected Dao<T, Integer> dao;
    /**
     * Kept for subclasses; no method in this class reads it.
     */
    protected Context context;

    public void create(T t) {
        // When a patch is installed and claims this method, the patch runs in place of the body
        // and the insert below is skipped.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 1845)) {
            PatchProxy.accessDispatchVoid(new Object[]{t}, this, changeQuickRedirect, false, 1845);
            return;
        }
        // A failed insert is printed and swallowed, so the caller gets no signal that the row was
        // not stored.
        try {
            dao.create(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Although SQLException is declared, every one raised inside is caught and printed, so callers
     * never receive it.
     */
    public void create(List<T> ts) throws SQLException {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{ts}, this, changeQuickRedirect, false, 1846)) {
            PatchProxy.accessDispatchVoid(new Object[]{ts}, this, changeQuickRedirect, false, 1846);
            return;
        }
        Dao<T, Integer> dao = getDao();
        DatabaseConnection connection = null;
        try {
            // Binding one connection to this thread and turning autocommit off makes the loop a
            // single transaction: with three items where the second insert fails, the first is
            // rolled back and the third is never tried.
            connection = dao.startThreadConnection();
            dao.setAutoCommit(connection, false);
            for (T t : ts) {
                dao.create(t);
            }
            dao.commit(connection); // 提交，做数据库存储操作
        } catch (SQLException e) {
            try {
                dao.rollBack(connection);// 回滚，将不做执行的数据库存储操作
            } catch (SQLException rollBackError) {
                rollBackError.printStackTrace();
            }
            e.printStackTrace();
        } finally {
            try {
                // Runs on success and failure alike, releasing the thread connection taken above.
                dao.endThreadConnection(connection);
            } catch (SQLException endError) {
                endError.printStackTrace();
            }
        }
    }

    public void createOrUpdate(T t) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 1847)) {
            PatchProxy.accessDispatchVoid(new Object[]{t}, this, changeQuickRedirect, false, 1847);
            return;
        }
        try {
            // Inserts the row, or updates it when a row with the same id already exists.
            dao.createOrUpdate(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-transaction batch as create(List), but each item is created or updated by id, so
     * an empty list commits nothing.
     */
    public void createOrUpdate(List<T> ts) throws SQLException {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{ts}, this, changeQuickRedirect, false, 1848)) {
            PatchProxy.accessDispatchVoid(new Object[]{ts}, this, changeQuickRedirect, false, 1848);
            return;
        }
        Dao<T, Integer> dao = getDao();

        DatabaseConnection connection = null;
        try {
            connection = dao.startThreadConnection();
            dao.setAutoCommit(connection, false);
            for (T t : ts) {
                dao.createOrUpdate(t);
            }
            dao.commit(connection); // 提交，做数据库存储操作
        } catch (SQLException e) {
            try {
                dao.rollBack(connection);// 回滚，将不做执行的数据库存储操作
            } catch (SQLException rollBackError) {
                rollBackError.printStackTrace();
            }
            e.printStackTrace();
        } finally {
            try {
                dao.endThreadConnection(connection);
            } catch (SQLException endError) {
                endError.printStackTrace();
            }
        }
    }

    public List<T> queryForAll() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1849)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1849);
        }
        try {
            // Returns null on failure, so callers must check for null rather than an empty list.
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<T> query(PreparedQuery<T> pq) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{pq}, this, changeQuickRedirect, false, 1850)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[]{pq}, this, changeQuickRedirect, false, 1850);
        }
        try {
            return dao.query(pq);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public T query(Integer id) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 1851)) {
            return (T) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 1851);
        }
        try {
            // Gives null both when no row has this id and when the query fails, so the two cases
            // look the same to the caller.
            return dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<T> query(String key, Object value) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 1852)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 1852);
        }
        // Orders by the "id" column ascending, so query("name", "a") returns the matching rows
        // lowest id first; the entity needs an "id" column.
        return query(key, value, "id", true);
    }

    public List<T> query(String key, Object value, String order, boolean asc) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{key, value, order, asc}, this, changeQuickRedirect, false, 1853)) {
            return (List<T>) PatchProxy.accessDispatch(new Object[]{key, value, order, asc}, this, changeQuickRedirect,
                    false, 1853);
        }
        try {
            QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
            // key is a column name and value is matched with equality, building WHERE key = value.
            queryBuilder.where().eq(key, value);
            queryBuilder.orderBy(order, asc);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Unlike the other query methods, a failure here yields an empty list instead of null.
        return new ArrayList<T>();
    }

    public T queryForFirst(String key, Object value) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 1854)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 1854);
        }
        try {
            QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq(key, value);
            // No ordering is set, so which matching row comes first is left to the database; null
            // when nothing matches.
            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * value is matched against the "id" column; update(7, "name", "x") sets name to "x" on the row
     * whose id is 7.
     */
    public void update(long value, String key, Object newValue) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{value, key, newValue}, this, changeQuickRedirect, false, 1855)) {
            PatchProxy.accessDispatchVoid(new Object[]{value, key, newValue}, this, changeQuickRedirect, false, 1855);
            return;
        }
        try {
            UpdateBuilder<T, Integer> updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("id", value);
            updateBuilder.updateColumnValue(key, newValue);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeAll() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1856)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1856);
            return;
        }
        try {
            DeleteBuilder<T, Integer> deleteBuilder = dao.deleteBuilder();
            // The delete builder has no where clause, so every row of the table is removed.
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the field directly, without the patch check the other methods make.
     */
    public Dao<T, Integer> getDao() {
        return dao;
    }
}
