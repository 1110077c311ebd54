/*
 * Serializable entry for a hospital or virtual number list. It holds a name, id and org_status,
 * which are set by the constructor, plus an index string that only setIndex assigns.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 医院或者虚拟号列表实体类
 */
public class OrganizationEntry implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps older serialized forms readable after compatible edits.
     * Removing or renaming fields still changes what can be read back.
     */
    private static final long serialVersionUID = -6889841663549389479L;
    /**
     * The constructor does not set index, so it stays null until setIndex is called.
     */
    private String index;
    private String name;
    private String id;// 医院的id
    private int org_status;// 筛选医院时所用到的状况

    public OrganizationEntry(String name, String id, int org_status) {
        this.name = name;
        this.id = id;
        this.org_status = org_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrg_status() {
        return org_status;
    }

    public void setOrg_status(int org_status) {
        this.org_status = org_status;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
