/*
 * Maps a saved search word onto an ormlite row, with the word in column record and a row number
 * the database assigns.
 */
package com.tordeza.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One word of the organisation case search history (table org_case_search_history in tordeza.db).
 */
@DatabaseTable(tableName = "org_case_search_history")
public class OrgCaseSearchHistoryRecordModel {
    /**
     * Stays 0 on a new object until ormlite creates the row and fills it in; nothing here keeps
     * words unique, so saving a word twice gives two rows.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "record")
    private String record;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
