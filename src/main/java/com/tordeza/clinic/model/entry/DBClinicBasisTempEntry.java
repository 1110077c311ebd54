/*
 * Maps one row of the ORMLite table clinic_basis_temp_ver_1. A row pairs a diag id with a dispose
 * id and their combined type, and carries a reason name, a status and the id and type of the
 * record it belongs to. None of the fields sets a columnName, so ORMLite stores each under its own
 * field name. The database assigns the int id when a row is created.
 */
package com.tordeza.clinic.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The suffix is part of the table name, so a table under another suffix is a separate table and
 * does not alter this one.
 */
@DatabaseTable(tableName = "clinic_basis_temp_ver_1")
public class DBClinicBasisTempEntry {

    /**
     * These strings must equal the field names below, because those fields use ORMLite's default
     * column naming; renaming a field breaks queries built from these constants.
     */
    public static final String REASON_NAME = "reasonName";
    public static final String STATUS_ID = "statusId";
    public static final String COLUMN_TEMP = "temp";
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    @DatabaseField
    private int record_type;

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    @DatabaseField
    private String reasonName;

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    @DatabaseField
    private int statusId ;
    @DatabaseField
    private String record_id;
    /**
     * The database assigns this value when the row is created, and ORMLite writes it back into the
     * field.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    /**
     * Each matches the name of its field below, since diag_dispose_type, diag_id and dispose_id
     * take default column names.
     */
    public static final String COLUMN_DIAG_DISPOSE_TYPE = "diag_dispose_type";
    public static final String COLUMN_DIAG_ID = "diag_id";
    public static final String COLUMN_DISPOSE_ID = "dispose_id";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @DatabaseField
    private int diag_dispose_type;

    public int getDiag_dispose_type() {
        return diag_dispose_type;
    }

    public void setDiag_dispose_type(int diag_dispose_type) {
        this.diag_dispose_type = diag_dispose_type;
    }

    public String getDiag_id() {
        return diag_id;
    }

    public void setDiag_id(String diag_id) {
        this.diag_id = diag_id;
    }

    public String getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(String dispose_id) {
        this.dispose_id = dispose_id;
    }

    @DatabaseField
    private String diag_id;
    @DatabaseField
    private String dispose_id;

    /**
     * ORMLite needs a no-argument constructor to build objects from rows it reads.
     */
    public DBClinicBasisTempEntry(){}

    /**
     * Sets every mapped field except id, which stays 0 until the database assigns it on create.
     * The argument order is diag id, dispose id, type, reason, status, record id, record type.
     * Several arguments share a type, so a swap compiles without complaint.
     */
    public DBClinicBasisTempEntry(String diag_id, String dispose_id, int diag_dispose_type, String reasonName, int statusId, String record_id, int record_type){
        this.diag_id = diag_id;
        this.dispose_id = dispose_id;
        this.diag_dispose_type = diag_dispose_type;
        this.reasonName = reasonName;
        this.statusId = statusId;
        this.record_id = record_id;
        this.record_type = record_type;
    }
}
