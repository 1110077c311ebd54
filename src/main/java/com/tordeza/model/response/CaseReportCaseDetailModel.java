/*
 * Holds one case row of a report as plain fields: ids and the name as strings, score, degree and
 * two int flags, and the time used as a long. The accessors only store and return these values.
 */
package com.tordeza.model.response;

/**
 * One case of an exam report: the patient the user treated in it, with score, grade (degree) and
 * time used in seconds.
 */
public class CaseReportCaseDetailModel {
    private String patient_id;
    private String case_name;
    private int score;
    private int degree;
    /**
     * user_time counts seconds in a long. For example, 125 shown as minutes and seconds is 2
     * minutes 5 seconds.
     */
    private long user_time;
    /**
     * exist_guide and case_for_people are ints that read 0 when never set; their codes are
     * interpreted outside this bean.
     */
    private int exist_guide;
    private int case_for_people;

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public long getUser_time() {
        return user_time;
    }

    public void setUser_time(long user_time) {
        this.user_time = user_time;
    }

    public int getExist_guide() {
        return exist_guide;
    }

    public void setExist_guide(int exist_guide) {
        this.exist_guide = exist_guide;
    }

    public int getCase_for_people() {
        return case_for_people;
    }

    public void setCase_for_people(int case_for_people) {
        this.case_for_people = case_for_people;
    }
}
