/*
 * Carries a symptom id, a value and an int ass_type for one diagnosis result entry, with plain
 * setters and getters.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class DiagnoseResultModel {
    /**
     * Three public int codes, 3, 4 and 5. This class does not use them itself; other classes read
     * them as constants.
     */
    public static final int STATE_ADD = 3;
    public static final int STATE_ELIMINATE = 4;
    public static final int STATE_DELETE = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String symptom_id;
    private String value;
    private int ass_type;

    public void setValue(String value) {
        this.value = value;
    }

    public void setAss_type(int ass_type) {
        this.ass_type = ass_type;
    }

    public void setSymptom_id(String symptom_id) {
        this.symptom_id = symptom_id;
    }

    public String getValue() {
        return value;
    }

    public int getAss_type() {
        return ass_type;
    }

    public String getSymptom_id() {
        return symptom_id;
    }
}
