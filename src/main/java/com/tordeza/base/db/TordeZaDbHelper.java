/*
 * Application database helper for the "tordeza.db" file at schema version 1, reached through a
 * lazily created process-wide singleton. Tables are made on demand by DbHelper.getDao, and
 * onCreate and onUpgrade do nothing, so raising VERSION alone changes no schema. dropTable removes
 * one entity's table, and a later getDao for that class recreates it empty.
 */
package com.tordeza.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;

public class TordeZaDbHelper extends DbHelper {
    public static final String CASE_DB = "tordeza.db";
    private static final int VERSION = 1;
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so the double-checked locking below publishes a fully built instance to other
     * threads.
     */
    private static volatile TordeZaDbHelper instance = null;

    public static TordeZaDbHelper getInstance(Context context) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 1843)) {
            return (TordeZaDbHelper) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 1843);
        }
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from building two helpers. Only the first caller's context is used,
        // and later callers' contexts are ignored.
        if (instance == null) {
            synchronized (TordeZaDbHelper.class) {
                if (instance == null) {
                    instance = new TordeZaDbHelper(context, CASE_DB, null, VERSION);
                }
            }
        }
        return instance;
    }

    public TordeZaDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    public TordeZaDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, int configFileId) {
        super(context, databaseName, factory, databaseVersion, configFileId);
    }

    public TordeZaDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, File configFile) {
        super(context, databaseName, factory, databaseVersion, configFile);
    }

    public TordeZaDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, InputStream stream) {
        super(context, databaseName, factory, databaseVersion, stream);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) {

    }

    public void dropTable(Class<?> aClass) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{aClass}, this, changeQuickRedirect, false, 1844)) {
            PatchProxy.accessDispatchVoid(new Object[]{aClass}, this, changeQuickRedirect, false, 1844);
            return;
        }
        try {
            // Passing true tells ORMLite to ignore errors from the drop, for example when the
            // table does not exist.
            TableUtils.dropTable(getConnectionSource(), aClass, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
