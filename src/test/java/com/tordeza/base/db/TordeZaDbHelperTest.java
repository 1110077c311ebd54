/*
 * Checks that TordeZaDbHelper recreates a table that has been dropped: a row is added through a
 * DAO from getDao, the table is dropped with dropTable, and a DAO fetched afterwards counts zero
 * rows instead of failing.
 */
package com.tordeza.base.db;

import static org.junit.Assert.assertEquals;

import com.j256.ormlite.dao.Dao;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TordeZaDbHelperTest {

    @Test
    public void getDaoRecreatesADroppedTable() throws Exception {
        TordeZaDbHelper helper = TordeZaDbHelper.getInstance(RuntimeEnvironment.getApplication());
        Dao<DBClinicMenuItemEntry, Integer> dao = helper.getDao(new DBClinicMenuItemEntry());
        // The count is taken first, so that rows already in the table do not affect the check.
        long before = dao.countOf();
        DBClinicMenuItemEntry entry = new DBClinicMenuItemEntry();
        entry.setName("inquiry");
        dao.create(entry);
        assertEquals(before + 1, dao.countOf());

        helper.dropTable(DBClinicMenuItemEntry.class);
        // A count of 0 means a new, empty table stands where the old row was.
        assertEquals(0, helper.getDao(new DBClinicMenuItemEntry()).countOf());
    }
}
