/*
 * Gathers one patient record into a single holder: identity and status scalars, plus lists of
 * inquiry, check, acc-check and treat sub-type groups, flow info items, diag entries and
 * ButtonStatusEntry values. It also keeps a sum and a done count for each group. The counts are
 * separate ints, each set on its own, and nothing here computes them from the lists, so a count
 * and its list can disagree unless callers keep them in step. Every accessor reads or writes its
 * field directly, and the list getters return the held list itself.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.clinic.model.entry.ButtonStatusEntry;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PatientFlowInfoDataModel {
    /**
     * Robust ChangeQuickRedirect slot; this class never uses it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * patient_name
     * patient_status_id
     * patient_total_status_cnt
     * patient_complaint
     * patient_create_time
     * inquiry_sum
     * inquiry_done_cnt
     * check_sum
     * case_type
     * treat_sum
     * treat_done_cnt
     *
     * check_done_cnt
     * acc_check_sum
     * acc_check_done_cnt
     */

    private String patient_name;
    /**
     * patient_status_id and patient_total_status_cnt are stored side by side, but no code here
     * checks that the first stays within the second.
     */
    private int patient_status_id;
    private int patient_total_status_cnt;
    private String patient_complaint;
    /**
     * Kept as a raw string; no parsing or format check happens here.
     */
    private String patient_create_time;
    /**
     * inquiry_list, check_list and treat_list are each null until their setter runs, so code that
     * iterates them must check for null first.
     */
    private List<InquiryListModel> inquiry_list;
    private List<CheckListModel> check_list;
    private List<TreatListModel> treat_list;
    private List<PatientFlowInfoItemModel> patient_flowinfo_list;
    private List<DiagItemModel> diag_info_list;
    /**
     * A plain int with no range enforced; it is 0 until set.
     */
    private int current_health_score;
    /**
     * The only long field in the class; it reads 0 when never set.
     */
    private long pregnant_day;
    private int case_for_people;
    /**
     * exist_guide and guide_num are set independently, and this class does not tie one to the
     * other.
     */
    private int exist_guide;
    private int guide_num;
    /**
     * ButtonStatusEntry comes from the entry package rather than the response package; the list is
     * held and returned as given.
     */
    private List<ButtonStatusEntry> buttonStatusList;


    /**
     * case_type, patient_source and patient_gender are int codes; this class neither lists nor
     * checks their allowed values.
     */
    private int case_type;
    private String patient_id;
    /**
     * patient_age is a string, not an int, so this class does no range checks on it.
     */
    private String patient_age;
    private int patient_source;
    private int patient_gender;


    /**
     * Four sum and done-count pairs follow, each a bare int. For example, a check_sum of 5 with a
     * check_done_cnt of 7 is stored as given, and no value is derived from the size of the
     * matching list.
     */
    private int inquiry_sum;
    private int inquiry_done_cnt;
    private int check_sum;
    private int check_done_cnt;
    private int acc_check_sum;
    private int acc_check_done_cnt;
    private int treat_sum;
    private int treat_done_cnt;

    /**
     * Declared apart from the other lists but handled the same way; null until setAcc_check_list
     * runs.
     */
    private List<AccCheckListModel> acc_check_list;
    /**
     * patient_state is a separate int from patient_status_id; the class does not relate the two.
     */
    private int patient_state;
    /**
     * Separate from the diag_type inside each DiagItemModel of diag_info_list; the two are never
     * compared here.
     */
    private int diag_type;

    public int getPatient_state() {
        return patient_state;
    }

    public void setPatient_state(int patient_state) {
        this.patient_state = patient_state;
    }

    public int getDiag_type() {
        return diag_type;
    }

    public void setDiag_type(int diag_type) {
        this.diag_type = diag_type;
    }

    public int getInquiry_sum() {
        return inquiry_sum;
    }

    public void setInquiry_sum(int inquiry_sum) {
        this.inquiry_sum = inquiry_sum;
    }

    public int getInquiry_done_cnt() {
        return inquiry_done_cnt;
    }

    public void setInquiry_done_cnt(int inquiry_done_cnt) {
        this.inquiry_done_cnt = inquiry_done_cnt;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    public int getCheck_sum() {
        return check_sum;
    }

    public void setCheck_sum(int check_sum) {
        this.check_sum = check_sum;
    }

    public int getCheck_done_cnt() {
        return check_done_cnt;
    }

    public void setCheck_done_cnt(int check_done_cnt) {
        this.check_done_cnt = check_done_cnt;
    }

    public int getAcc_check_sum() {
        return acc_check_sum;
    }

    public void setAcc_check_sum(int acc_check_sum) {
        this.acc_check_sum = acc_check_sum;
    }

    public int getAcc_check_done_cnt() {
        return acc_check_done_cnt;
    }

    public void setAcc_check_done_cnt(int acc_check_done_cnt) {
        this.acc_check_done_cnt = acc_check_done_cnt;
    }

    public int getTreat_sum() {
        return treat_sum;
    }

    public void setTreat_sum(int treat_sum) {
        this.treat_sum = treat_sum;
    }

    public int getTreat_done_cnt() {
        return treat_done_cnt;
    }

    public void setTreat_done_cnt(int treat_done_cnt) {
        this.treat_done_cnt = treat_done_cnt;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public int getPatient_source() {
        return patient_source;
    }

    public void setPatient_source(int patient_source) {
        this.patient_source = patient_source;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public int getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(int patient_gender) {
        this.patient_gender = patient_gender;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public int getPatient_status_id() {
        return patient_status_id;
    }

    public void setPatient_status_id(int patient_status_id) {
        this.patient_status_id = patient_status_id;
    }

    public int getPatient_total_status_cnt() {
        return patient_total_status_cnt;
    }

    public void setPatient_total_status_cnt(int patient_total_status_cnt) {
        this.patient_total_status_cnt = patient_total_status_cnt;
    }

    public String getPatient_complaint() {
        return patient_complaint;
    }

    public void setPatient_complaint(String patient_complaint) {
        this.patient_complaint = patient_complaint;
    }

    public String getPatient_create_time() {
        return patient_create_time;
    }

    public void setPatient_create_time(String patient_create_time) {
        this.patient_create_time = patient_create_time;
    }

    public List<InquiryListModel> getInquiry_list() {
        return inquiry_list;
    }

    public void setInquiry_list(List<InquiryListModel> inquiry_list) {
        this.inquiry_list = inquiry_list;
    }

    public List<CheckListModel> getCheck_list() {
        return check_list;
    }

    public void setCheck_list(List<CheckListModel> check_list) {
        this.check_list = check_list;
    }

    public List<AccCheckListModel> getAcc_check_list() {
        return acc_check_list;
    }

    public void setAcc_check_list(List<AccCheckListModel> acc_check_list) {
        this.acc_check_list = acc_check_list;
    }

    public List<TreatListModel> getTreat_list() {
        return treat_list;
    }

    public void setTreat_list(List<TreatListModel> treat_list) {
        this.treat_list = treat_list;
    }

    public List<PatientFlowInfoItemModel> getPatient_flowinfo_list() {
        return patient_flowinfo_list;
    }

    public void setPatient_flowinfo_list(List<PatientFlowInfoItemModel> patient_flowinfo_list) {
        this.patient_flowinfo_list = patient_flowinfo_list;
    }

    public List<DiagItemModel> getDiag_info_list() {
        return diag_info_list;
    }

    public void setDiag_info_list(List<DiagItemModel> diag_info_list) {
        this.diag_info_list = diag_info_list;
    }

    public int getCurrent_health_score() {
        return current_health_score;
    }

    public void setCurrent_health_score(int current_health_score) {
        this.current_health_score = current_health_score;
    }

    public long getPregnant_day() {
        return pregnant_day;
    }

    public void setPregnant_day(long pregnant_day) {
        this.pregnant_day = pregnant_day;
    }

    public int getCase_for_people() {
        return case_for_people;
    }

    public void setCase_for_people(int case_for_people) {
        this.case_for_people = case_for_people;
    }

    public int getExist_guide() {
        return exist_guide;
    }

    public void setExist_guide(int exist_guide) {
        this.exist_guide = exist_guide;
    }

    public int getGuide_num() {
        return guide_num;
    }

    public void setGuide_num(int guide_num) {
        this.guide_num = guide_num;
    }

    public List<ButtonStatusEntry> getButtonStatusList() {
        return buttonStatusList;
    }

    public void setButtonStatusList(List<ButtonStatusEntry> buttonStatusList) {
        this.buttonStatusList = buttonStatusList;
    }

    /**
     * Declared after the accessors, but it behaves like every other int field: 0 until
     * setCurrent_scene runs.
     */
    private int current_scene;

    public int getCurrent_scene() {
        return current_scene;
    }

    public void setCurrent_scene(int current_scene) {
        this.current_scene = current_scene;
    }
}
