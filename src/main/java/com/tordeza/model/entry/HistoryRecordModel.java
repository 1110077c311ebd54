package com.tordeza.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One word of the case/disease/topic search history (table history_record in tordeza.db).
 */
@DatabaseTable(tableName = "history_record")
public class HistoryRecordModel {
    /**
     * With generatedId the database assigns the key on insert, so a new record's id reads 0 until
     * it is created.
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
