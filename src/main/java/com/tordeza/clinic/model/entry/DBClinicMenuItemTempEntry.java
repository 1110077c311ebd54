/*
 * Maps one row of the ORMLite table clinic_menu_item_temp_ver_2. It has the same menu item columns
 * as DBClinicMenuItemEntry plus a String time column. The key is a String id that the caller
 * assigns rather than a generated int, so a row can be written under a chosen id. All mapped
 * fields except id name their columns explicitly with literals that repeat the COLUMN_ constants.
 */
package com.tordeza.clinic.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.meituan.robust.ChangeQuickRedirect;

@DatabaseTable(tableName = "clinic_menu_item_temp_ver_2")
public class DBClinicMenuItemTempEntry {

    public static final int TREE_FIRST = 1;
    public static final int TREE_SECOND = 2;
    /**
     * Each constant repeats a columnName literal written out again in the annotations below, so a
     * column rename has to change both places.
     */
    public static final String COLUMN_DISPOSE_ID = "dispose_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DONE_TYPE = "done_type";
    public static final String COLUMN_DISPOSE_TYPE = "dispose_type";
    public static final String COLUMN_TREE_TYPE = "tree_type";
    public static final String COLUMN_PATIENT_ID = "patient_id";
    public static final String COLUMN_STATUS_ID = "status_id";
    public static final String COLUMN_EXTRA_DATA = "extra_data";
    public static final String COLUMN_MAX_COUNT = "max_count";
    public static final String COLUMN_ICON = "icon";
    public static final String COLUMN_PARENT_ID = "parent_id";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Names the time column declared just below with the same literal.
     */
    public static final String COLUMN_TIME = "time";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Kept as text, so sorting or comparing on time in SQL follows string order, not time order,
     * unless the format sorts that way.
     */
    @DatabaseField(columnName = "time")
    private String time;

    /**
     * With id = true on a String, nothing is generated: the caller must set a unique id before
     * create, and a create with an id already in the table fails on the primary key. The column is
     * named id.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField(columnName = "dispose_id")
    private String disposeId;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "done_type")
    private int doneType;

    @DatabaseField(columnName = "dispose_type")
    private int disposeType;

    @DatabaseField(columnName = "tree_type")
    private int treeType;

    @DatabaseField(columnName = "patient_id")
    private String patientId;

    @DatabaseField(columnName = "status_id")
    private int statusId;


    /**
     * Stored as an int column, so only whole numbers fit here.
     */
    @DatabaseField(columnName = "extra_data")
    private int extraData;

    @DatabaseField(columnName = "max_count")
    private int maxCount;

    /**
     * A primitive int, so an unset parent is stored and read back as 0.
     */
    @DatabaseField(columnName = "parent_id")
    private int parentId;

    @DatabaseField(columnName = "icon")
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisposeId() {
        return disposeId;
    }

    public void setDisposeId(String disposeId) {
        this.disposeId = disposeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDoneType() {
        return doneType;
    }

    public void setDoneType(int doneType) {
        this.doneType = doneType;
    }

    public int getDisposeType() {
        return disposeType;
    }

    public void setDisposeType(int disposeType) {
        this.disposeType = disposeType;
    }

    public int getTreeType() {
        return treeType;
    }

    public void setTreeType(int treeType) {
        this.treeType = treeType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getExtraData() {
        return extraData;
    }

    public void setExtraData(int extraData) {
        this.extraData = extraData;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
