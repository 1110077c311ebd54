/*
 * Maps one row of the ORMLite table clinic_patient_status_info, a status record for a patient. The
 * row holds a status index and description, an annex string, the current scene, a health score and
 * a data_content string, keyed by a generated int id. Unlike the menu entries, every annotation
 * references its constant, so each constant is the single source of its column name. patientId is
 * a plain column, neither unique nor the key, so nothing here limits a patient to one row.
 */
package com.tordeza.clinic.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;

@DatabaseTable(tableName = "clinic_patient_status_info")
public class DBClinicPatientStatusInfoEntry {
    /**
     * These constants are the columnName values of the fields below. Changing one renames the
     * column the class expects, while an existing table keeps the old name.
     */
    public static final String PATIENT_ANNEX = "patient_Annex";
    public static final String HEALTH_SCORE = "health_score";
    public static final String STATUS_INDEX = "status_index";
    public static final String PATIENT_ID = "patient_id";
    public static final String STATUS_DESC = "status_desc";
    public static final String CURRENT_SCENE = "current_scene";
    public static final String DATA_CONTENT = "data_content";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The database assigns this on create and ORMLite writes it back into the field.
     */
    @DatabaseField(generatedId = true)
    private int id;

    public String getData_content() {
        return data_content;
    }

    public void setData_content(String data_content) {
        this.data_content = data_content;
    }

    /**
     * A free-form String column; this class puts no format on its content.
     */
    @DatabaseField(columnName = DATA_CONTENT)
    private String data_content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @DatabaseField(columnName = PATIENT_ID)
    private String patientId;
    @DatabaseField(columnName = STATUS_INDEX)
    private int statusIndex;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }


    public int getStatusIndex() {
        return statusIndex;
    }

    public void setStatusIndex(int statusIndex) {
        this.statusIndex = statusIndex;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    @DatabaseField(columnName = STATUS_DESC)
    private String statusDesc;

    public String getPatientAnnex() {
        return patientAnnex;
    }

    public void setPatientAnnex(String patientAnnex) {
        this.patientAnnex = patientAnnex;
    }

    @DatabaseField(columnName = PATIENT_ANNEX)
    private String patientAnnex;

    public int getCurrentScene() {
        return currentScene;
    }

    public void setCurrentScene(int currentScene) {
        this.currentScene = currentScene;
    }

    @DatabaseField(columnName = CURRENT_SCENE)
    private int currentScene;

    public int getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(int healthScore) {
        this.healthScore = healthScore;
    }

    @DatabaseField(columnName = HEALTH_SCORE)
    private int healthScore;

}
