/*
 * Binds a typed DAO for the entity of obj from the shared mqb.db helper and keeps the context for
 * subclasses.
 */
package com.tordeza.data.local;

import android.content.Context;

import com.tordeza.base.db.DbDaoHelper;

import java.sql.SQLException;

public class TypedDaoHelper<T> extends DbDaoHelper<T> {

    public TypedDaoHelper(Context context, T obj) {
        try {
            // Requires mqb.db to exist, since getInstance returns null otherwise. A SQLException
            // leaves dao unset.
            dao = MqbDbHelper.getInstance(context).getDao(obj);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.context = context;
    }
}
