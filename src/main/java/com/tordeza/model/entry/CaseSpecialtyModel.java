/*
 * Stores the id, name and URL of one case specialty entry, plus an int choice flag. Values come in
 * either through the three-argument constructor or through the setters, and nothing is validated.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 病例专题 model
 */
public class CaseSpecialtyModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String name;
    private String specialty_url;
    private int isChoose;

    /**
     * Leaves every String null and isChoose at 0, so the setters must fill in the values.
     */
    public CaseSpecialtyModel() {

    }

    /**
     * This constructor does not set isChoose, so it starts at 0 until setIsChoose is called.
     */
    public CaseSpecialtyModel(String id, String name, String specialty_url) {
        this.id = id;
        this.name = name;
        this.specialty_url = specialty_url;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpecialty_url() {
        return specialty_url;
    }

    public void setSpecialty_url(String specialty_url) {
        this.specialty_url = specialty_url;
    }
}
