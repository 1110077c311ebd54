/*
 * Holds one free case as flat fields with plain getters and setters that neither check nor convert
 * values. It does not extend BaseModel, so it carries only the case's own fields: display text
 * such as name, organisation and specialty, plus the numbers shown beside them.
 */
package com.tordeza.model.response;

/**
 * One case of the limited-time free list (/hot/free): what LimitFreeAdapter shows of it and the
 * id and icon that open its detail.
 */
public class LimitFreeInfoModel {
    private String id;
    private String icon;
    private String display_name;
    /**
     * Score as a double, so it can hold a fraction such as 4.5.
     */
    private double score;
    /**
     * Price as an int; this class does not fix its unit.
     */
    private int price;
    private String org_name;
    /**
     * Number of users who studied the case.
     */
    private int study_count;
    private String specialty_classify_name;
    /**
     * Case type as an int code; this class gives no meaning to its values.
     */
    private int case_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getStudy_count() {
        return study_count;
    }

    public void setStudy_count(int study_count) {
        this.study_count = study_count;
    }

    public String getSpecialty_classify_name() {
        return specialty_classify_name;
    }

    public void setSpecialty_classify_name(String specialty_classify_name) {
        this.specialty_classify_name = specialty_classify_name;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }
}
