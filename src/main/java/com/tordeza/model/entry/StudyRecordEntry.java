/*
 * Describes one study record: a case id, its classify and display names, whether it is being
 * studied and a patient type, all held in plain fields with matching accessors.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class StudyRecordEntry {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String case_id;
    /**
     * The two names start as empty strings, so they read back non-null unless a setter passes
     * null; case_id has no default and starts null.
     */
    private String classify_name = "";
    private String display_name = "";
    private boolean is_studying;
    private int patient_type;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public boolean is_studying() {
        return is_studying;
    }

    public void setIs_studying(boolean is_studying) {
        this.is_studying = is_studying;
    }

    public int getPatient_type() {
        return patient_type;
    }

    public void setPatient_type(int patient_type) {
        this.patient_type = patient_type;
    }
}
