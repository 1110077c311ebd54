/*
 * Plain bean with no base class describing one case in a report. It holds string identifiers, int
 * codes for type, state, level and gender, point counts, and two timestamps typed as Object. Every
 * accessor passes its value through unchanged, and nothing checks one field against another.
 */
package com.tordeza.model.response;

public class CaseReportCaseInfoModel {

    /**
     * Identifiers such as case_id, user_id and the org and disease ids are strings, so no numeric
     * parsing happens here.
     */
    private String case_id;
    /**
     * case_type, case_state, case_level and patient_gender are int codes with no constants defined
     * in this class, and each defaults to 0 when unset.
     */
    private int case_type;
    private int current_version;
    private int point_cnt;
    private int case_state;
    private String case_no;
    private String case_name;
    private int case_level;
    private String case_icon;
    private String case_scene;
    private String display_name;
    private String major_specialty_id;
    private String major_disease_id;
    private int patient_gender;
    /**
     * Stored as a single int, with no conversion done here.
     */
    private int patient_age_day;
    private String user_id;
    /**
     * The org id and org name are set separately, and nothing keeps them consistent.
     */
    private String founder_org_id;
    private String founder_org_name;
    /**
     * buy_point, answer_point and point_cnt are independent ints; none is derived from the others.
     */
    private int buy_point;
    private int answer_point;
    /**
     * Both timestamps are typed Object, so a JSON mapper may place a number, a string or a nested
     * structure here depending on the payload.
     */
    private Object case_create_time;
    private Object case_last_update_time;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    public int getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(int current_version) {
        this.current_version = current_version;
    }

    public int getCase_state() {
        return case_state;
    }

    public void setCase_state(int case_state) {
        this.case_state = case_state;
    }

    public String getCase_no() {
        return case_no;
    }

    public void setCase_no(String case_no) {
        this.case_no = case_no;
    }

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public int getCase_level() {
        return case_level;
    }

    public void setCase_level(int case_level) {
        this.case_level = case_level;
    }

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
    }

    public String getCase_scene() {
        return case_scene;
    }

    public void setCase_scene(String case_scene) {
        this.case_scene = case_scene;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getMajor_specialty_id() {
        return major_specialty_id;
    }

    public void setMajor_specialty_id(String major_specialty_id) {
        this.major_specialty_id = major_specialty_id;
    }

    public String getMajor_disease_id() {
        return major_disease_id;
    }

    public void setMajor_disease_id(String major_disease_id) {
        this.major_disease_id = major_disease_id;
    }

    public int getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(int patient_gender) {
        this.patient_gender = patient_gender;
    }

    public int getPatient_age_day() {
        return patient_age_day;
    }

    public void setPatient_age_day(int patient_age_day) {
        this.patient_age_day = patient_age_day;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFounder_org_id() {
        return founder_org_id;
    }

    public void setFounder_org_id(String founder_org_id) {
        this.founder_org_id = founder_org_id;
    }

    public String getFounder_org_name() {
        return founder_org_name;
    }

    public void setFounder_org_name(String founder_org_name) {
        this.founder_org_name = founder_org_name;
    }

    public int getBuy_point() {
        return buy_point;
    }

    public void setBuy_point(int buy_point) {
        this.buy_point = buy_point;
    }

    public int getAnswer_point() {
        return answer_point;
    }

    public void setAnswer_point(int answer_point) {
        this.answer_point = answer_point;
    }

    public int getPoint_cnt() {
        return point_cnt;
    }

    public void setPoint_cnt(int point_cnt) {
        this.point_cnt = point_cnt;
    }

    /**
     * Returns the raw Object, so callers must test its type, for example instanceof Number, before
     * using it as a time.
     */
    public Object getCase_create_time() {
        return case_create_time;
    }

    public void setCase_create_time(Object case_create_time) {
        this.case_create_time = case_create_time;
    }

    public Object getCase_last_update_time() {
        return case_last_update_time;
    }

    /**
     * Accepts any Object without checking it, matching the loose type of the create-time field.
     */
    public void setCase_last_update_time(Object case_last_update_time) {
        this.case_last_update_time = case_last_update_time;
    }
}
