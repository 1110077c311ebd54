package com.tordeza.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One disease of a specialty: its id, its name and how many cases it has (total). The category
 * screen also puts a specialty itself in the list as an entry of its own (id and name only).
 */
@DatabaseTable(tableName = "case_disease")
public class CaseDiseaseModel {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int total;

    public CaseDiseaseModel() {
    }

    public CaseDiseaseModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
