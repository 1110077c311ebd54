/*
 * Data access for DBClinicBasisEntry records through the shared TordeZaDaoHelper base, offering
 * one read of every stored row.
 */
package com.tordeza.clinic.dao;

import android.content.Context;

import com.tordeza.base.db.TordeZaDaoHelper;
import com.tordeza.clinic.model.entry.DBClinicBasisEntry;

import java.sql.SQLException;
import java.util.List;

public class ClinicBasisDao extends TordeZaDaoHelper<DBClinicBasisEntry> {
    public ClinicBasisDao(Context context) {
        super(context, new DBClinicBasisEntry());
    }

    public List<DBClinicBasisEntry> listAll() {
        try {
            return this.dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
            // Callers must check for null, because a SQLException yields null rather than an empty
            // list.
            return null;
        }
    }
}
