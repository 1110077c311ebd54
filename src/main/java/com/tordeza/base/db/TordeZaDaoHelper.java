/*
 * Binds a DbDaoHelper to the DAO that the shared TordeZaDbHelper singleton returns for the sample
 * entity's class.
 */
package com.tordeza.base.db;

import android.content.Context;

import java.sql.SQLException;

public class TordeZaDaoHelper<T> extends DbDaoHelper<T> {
    public TordeZaDaoHelper(Context context, T t) {
        try {
            // On SQLException dao stays null while context is still stored.
            dao = TordeZaDbHelper.getInstance(context).getDao(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.context = context;
    }
}
