/*
 * Describes one case as listed in a store. It holds identity, specialty, icon, difficulty, rating,
 * user count, owner details and case_mark. There is no sample payload, and the fields only hold
 * values through plain getters and setters, with case_mark's pair placed first.
 */
package com.tordeza.pojo;

public class CaseInfoFromCaseStore {
    private int case_id;
    private String display_name;
    private String specialty_classify_name;
    private String case_icon;
    private int difficulty;
    /**
     * case_rate is the only float here. It holds a fractional value with roughly seven significant
     * digits, and an absent key leaves 0.0.
     */
    private float case_rate;
    private int user_count;
    /**
     * owner_name, owner_icon and owner_org describe the case's owner as three separate strings,
     * and each stays null when absent.
     */
    private String owner_name;
    private String owner_icon;
    private String owner_org;
    /**
     * case_mark is an int and reads 0 if the payload omits it, which cannot be told apart from an
     * explicit 0.
     */
    private int case_mark;

    public int getCase_mark() {
        return case_mark;
    }

    public void setCase_mark(int case_mark) {
        this.case_mark = case_mark;
    }

    public int getCase_id() {
        return case_id;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getSpecialty_classify_name() {
        return specialty_classify_name;
    }

    public void setSpecialty_classify_name(String specialty_classify_name) {
        this.specialty_classify_name = specialty_classify_name;
    }

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public float getCase_rate() {
        return case_rate;
    }

    public void setCase_rate(float case_rate) {
        this.case_rate = case_rate;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_icon() {
        return owner_icon;
    }

    public void setOwner_icon(String owner_icon) {
        this.owner_icon = owner_icon;
    }

    public String getOwner_org() {
        return owner_org;
    }

    public void setOwner_org(String owner_org) {
        this.owner_org = owner_org;
    }

    /**
     * Output is labelled CaseInfo rather than the class name, so log searches for
     * CaseInfoFromCaseStore will not find these lines. All eleven fields are printed.
     */
    @Override
    public String toString() {
        return "CaseInfo{" +
                "case_id=" + case_id +
                ", display_name='" + display_name + '\'' +
                ", specialty_classify_name='" + specialty_classify_name + '\'' +
                ", case_icon='" + case_icon + '\'' +
                ", difficulty=" + difficulty +
                ", case_rate=" + case_rate +
                ", user_count=" + user_count +
                ", owner_name='" + owner_name + '\'' +
                ", owner_icon='" + owner_icon + '\'' +
                ", owner_org='" + owner_org + '\'' +
                ", case_mark=" + case_mark +
                '}';
    }
}
