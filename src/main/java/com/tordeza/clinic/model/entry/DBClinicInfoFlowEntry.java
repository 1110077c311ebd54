/*
 * Maps one row of the ORMLite table clinic_info_flow_ver_3, an entry in a patient's clinic flow.
 * The entry holds the record id and type, status id and name, op id, question and answer text,
 * result id and type, health score, time cost, diagnosis type and dispose sub-type. The primary
 * key is a String id that the caller supplies rather than one the database generates. Only
 * patientId has an explicit column name; every other field is stored under its own name, and the
 * COLUMN_ constants mirror those names for queries.
 */
package com.tordeza.clinic.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The suffix is part of the table name, so rows written under another suffix live in a different
 * table.
 */
@DatabaseTable(tableName = "clinic_info_flow_ver_3")
public class DBClinicInfoFlowEntry {
    /**
     * Stored as text, so ordering or comparing on record_time in SQL follows string order, not
     * time order, unless the format sorts that way.
     */
    @DatabaseField
    private String record_time;

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    @DatabaseField
    private String dispose_id;

    public String getDispose_id() {
        return dispose_id;
    }

    public void setDispose_id(String dispose_id) {
        this.dispose_id = dispose_id;
    }

    /**
     * Each constant equals a real column. patient_id is set explicitly on patientId, and the rest
     * match field names through ORMLite's default naming, so renaming one of those fields breaks
     * queries built from these constants.
     */
    public static final String COLUMN_RECORD_TYPE = "record_type";
    public static final String COLUMN_RECORD_ID = "record_id";
    public static final String COLUMN_STATUS_ID = "status_id";
    public static final String COLUMN_PATIENT_ID = "patient_id";
    public static final String COLUMN_RECORD_TIME = "record_time";
    public static final String COLUMN_DISPOSE_SUB_TYPE_NAME = "dispose_sub_type_name";
    public static final String COLUMN_DISPOSE_ID = "dispose_id";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With id = true and no generation, the caller must set a unique id before create, and a
     * second create with an existing id fails on the primary key.
     */
    @DatabaseField(id = true)
    private String id;

    public DBClinicInfoFlowEntry() {
        // for ormlite
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This is the only field whose column name differs from its Java name, so queries must use
     * patient_id, not patientId.
     */
    @DatabaseField(columnName = COLUMN_PATIENT_ID)
    private String patientId;
    @DatabaseField
    private String record_id;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }



    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getOp_id() {
        return op_id;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    @DatabaseField
    private String op_id;
    @DatabaseField
    private int status_id;

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    @DatabaseField
    private String status_name;
    @DatabaseField
    private int record_type;

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public String getDispose_sub_type_name() {
        return dispose_sub_type_name;
    }

    public void setDispose_sub_type_name(String dispose_sub_type_name) {
        this.dispose_sub_type_name = dispose_sub_type_name;
    }

    @DatabaseField
    private String dispose_sub_type_name;

    public int getDispose_sub_type_id() {
        return dispose_sub_type_id;
    }

    public void setDispose_sub_type_id(int dispose_sub_type_id) {
        this.dispose_sub_type_id = dispose_sub_type_id;
    }

    /**
     * The sub-type id is stored next to dispose_sub_type_name, and the two are set separately, so
     * nothing here keeps them consistent.
     */
    @DatabaseField
    private int dispose_sub_type_id;

    public String getRecord_question() {
        return record_question;
    }

    public void setRecord_question(String record_question) {
        this.record_question = record_question;
    }

    @DatabaseField
    private String record_question;


    public String getRecord_answer() {
        return record_answer;
    }

    public void setRecord_answer(String record_answer) {
        this.record_answer = record_answer;
    }

    @DatabaseField
    private String record_answer;

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }




    public String getResult_id() {
        return result_id;
    }

    public void setResult_id(String result_id) {
        this.result_id = result_id;
    }

    @DatabaseField
    private String result_id;

    public int getHealth_score() {
        return health_score;
    }

    public void setHealth_score(int health_score) {
        this.health_score = health_score;
    }

    @DatabaseField
    private int health_score;

    @DatabaseField
    private int result_type;

    public long getTime_cost() {
        return time_cost;
    }

    public void setTime_cost(long time_cost) {
        this.time_cost = time_cost;
    }

    /**
     * Stored as a long column; this class fixes no unit for it.
     */
    @DatabaseField
    private long time_cost;


    public int getDiag_type() {
        return diag_type;
    }

    public void setDiag_type(int diag_type) {
        this.diag_type = diag_type;
    }

    @DatabaseField
    private int diag_type;



}
