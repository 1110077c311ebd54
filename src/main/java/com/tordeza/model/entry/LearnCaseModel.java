package com.tordeza.model.entry;

/**
 * A case the user has studied, offered when a topic is linked to a case.
 */
public class LearnCaseModel {
    private String case_id;
    private String case_name;
    private String number;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
