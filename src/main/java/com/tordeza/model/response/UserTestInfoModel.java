/*
 * Plain holder for a user's test state: title ids and names, grade counters, patient identity,
 * test and case type, and specialty and symptom lists as strings. Unlike its neighbours, it does
 * not extend BaseModel and is not Serializable. Every accessor stores or returns its field
 * unchanged, and no field is derived from another.
 */
package com.tordeza.model.response;

public class UserTestInfoModel {

    /**
     * The unit of count_down is not stated here; like every int field, it reads 0 until set.
     */
    private int count_down;
    private int current_title_id;
    private String current_title_name;
    private int grade;
    /**
     * grade_cnt and grade_total_cnt are independent ints, and no check keeps one within the other.
     */
    private int grade_cnt;
    private int grade_total_cnt;
    private String next_title_name;
    /**
     * patient_id is a String here, while UserNotFinishedPatientModel stores it as an int, so
     * moving ids between the two needs a conversion.
     */
    private String patient_id;
    private String display_name;
    private int test_state; // 测试状态
    private int case_type; // 考试类型
    /**
     * specialty_list and symptom_list are single strings, not collections; this class does no
     * splitting into items.
     */
    private String specialty_list; //	"科室名"
    private String symptom_list; //	"症状名"

    public String getSymptom_list() {
        return symptom_list;
    }

    public void setSymptom_list(String symptom_list) {
        this.symptom_list = symptom_list;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public int getCurrent_title_id() {
        return current_title_id;
    }

    public void setCurrent_title_id(int current_title_id) {
        this.current_title_id = current_title_id;
    }

    public String getCurrent_title_name() {
        return current_title_name;
    }

    public void setCurrent_title_name(String current_title_name) {
        this.current_title_name = current_title_name;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGrade_cnt() {
        return grade_cnt;
    }

    public void setGrade_cnt(int grade_cnt) {
        this.grade_cnt = grade_cnt;
    }

    public int getGrade_total_cnt() {
        return grade_total_cnt;
    }

    public void setGrade_total_cnt(int grade_total_cnt) {
        this.grade_total_cnt = grade_total_cnt;
    }

    public String getNext_title_name() {
        return next_title_name;
    }

    public void setNext_title_name(String next_title_name) {
        this.next_title_name = next_title_name;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }


    public String getSpecialty_list() {
        return specialty_list;
    }

    public void setSpecialty_list(String specialty_list) {
        this.specialty_list = specialty_list;
    }

    public int getTest_state() {
        return test_state;
    }

    public void setTest_state(int test_state) {
        this.test_state = test_state;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }
}
