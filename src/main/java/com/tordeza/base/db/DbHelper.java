/*
 * Extends ORMLite's SQLite open helper with a cache of DAOs keyed by the entity class's simple
 * name, and makes sure the entity's table exists whenever its DAO is requested. The four
 * constructors mirror the parent's ways of supplying table configuration, and each starts with an
 * empty cache. getDao is synchronized, so concurrent callers share one cache; close shuts the
 * parent down and nulls the cached DAOs, making the next getDao for a name fetch a fresh one from
 * the parent. Subclasses supply onCreate and onUpgrade.
 */
package com.tordeza.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public abstract class DbHelper extends OrmLiteSqliteOpenHelper {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by simple class name, not the fully qualified one; after close the keys stay while
     * their values are null.
     */
    private Map<String, Dao> daos;

    public DbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
        daos = new HashMap<>();
    }

    public DbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, int configFileId) {
        super(context, databaseName, factory, databaseVersion, configFileId);
        daos = new HashMap<>();
    }

    public DbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, File configFile) {
        super(context, databaseName, factory, databaseVersion, configFile);
        daos = new HashMap<>();
    }

    public DbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, InputStream stream) {
        super(context, databaseName, factory, databaseVersion, stream);
        daos = new HashMap<>();
    }

    /**
     * 按类名缓存Dao，并确保对应的表存在
     */
    synchronized public <T> Dao<T, Integer> getDao(T t) throws SQLException {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 1857)) {
            return (Dao<T, Integer>) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 1857);
        }
        Dao dao = null;
        // t is used only for its runtime class and must be non-null; passing a new User() caches
        // its DAO under "User".
        String className = t.getClass().getSimpleName();
        // 查看数据库内有否对应的表，如果不存则新建
        if (daos.containsKey(className)) {
            dao = daos.get(className);
            // The table check runs on every call, so a table dropped after its DAO was cached is
            // recreated on the next request.
            TableUtils.createTableIfNotExists(getConnectionSource(), t.getClass());
        }
        // dao is null on the first request for a name and also after close cleared the cached
        // value.
        if (dao == null) {
            // 获取该类对应的Dao并缓存
            dao = super.getDao(t.getClass());
            daos.put(className, dao);
            // 再次确保泛型类对应的表存在
            TableUtils.createTableIfNotExists(getConnectionSource(), t.getClass());
        }
        return dao;
    }

    @Override
    public void close() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1858)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1858);
            return;
        }
        super.close();
        for (Map.Entry<String, Dao> entry : daos.entrySet()) {
            // Values are nulled rather than removed, so containsKey stays true and getDao takes
            // its dao == null branch to refetch.
            entry.setValue(null);
        }
    }
}
