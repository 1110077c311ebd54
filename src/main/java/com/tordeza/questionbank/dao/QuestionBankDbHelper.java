/*
 * Keeps one process-wide SQLite helper for the "qb.db" database at version 1. Every BaseDao asks
 * it for the dao of its entity class.
 */
package com.tordeza.questionbank.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tordeza.base.db.DbHelper;
import com.j256.ormlite.support.ConnectionSource;

public class QuestionBankDbHelper extends DbHelper {
    /**
     * It is volatile so the double-checked lock in getInstance never hands out a half-built
     * helper.
     */
    private static volatile QuestionBankDbHelper instance = null;

    public static QuestionBankDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (QuestionBankDbHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later contexts are ignored.
                    instance = new QuestionBankDbHelper(context, "qb.db", null, 1);// qb means questionbank
                }
            }
        }
        return instance;
    }

    public QuestionBankDbHelper(Context context, String name,
                                SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int previousVersion, int currentVersion) {

    }
}
