/*
 * Carries one diagnosis result that createDiagnose parses from InfoFlowModel's content: a value, a
 * symptom id and an ass_type code.
 */
package com.tordeza.pojo;

public class DiagnoseResultModel {
    public static final int STATE_ADD = 3;          // ass_type 3:新增
    public static final int STATE_ELIMINATE = 4;    // ass_type 4:排除
    public static final int STATE_DELETE = 5;       // ass_type 5:删除

    private String value;
    /**
     * The setter accepts any int; only the three constants above are named in this class.
     */
    private int ass_type;
    private String symptom_id;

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
