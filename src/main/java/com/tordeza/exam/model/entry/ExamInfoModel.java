/*
 * Holds one exam record as a plain mutable bean. Each private field has a public getter and setter
 * that store and return the value unchanged, with no validation, defaults or derived values. Flag
 * and mode fields such as state, attend_type and those named if_ are plain ints, so any int can be
 * stored in them. The public constants are fixed codes for callers to compare against; nothing in
 * the class reads them. Unlike CaseInfoModel, this class is not Parcelable.
 */
package com.tordeza.exam.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class ExamInfoModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String exam_id;
    private String exam_name;
    private int user_count;
    /**
     * begin_time and end_time are set independently, and nothing keeps end_time at or after
     * begin_time. Both are int, while count_down is long.
     */
    private int begin_time;
    private int end_time;
    private String exam_addr;
    private int pass_standard;
    private String password;
    private int attend_type;
    private String creator;
    private int create_time;
    /**
     * The case list is kept as one String, not as CaseInfoModel objects, and nothing here parses
     * it.
     */
    private String case_info;
    private int state;
    private int count_down_type;
    /**
     * The only long field; its accessors keep the full 64-bit range, while every other numeric
     * field is an int.
     */
    private long count_down;
    private int anti_cheat_type;
    private int exam_object_type;
    private int exam_type;

    private int exam_score;// 考试成绩
    private int if_can_sign;

    private int case_count;//用例数目
    private int case_choose_mode;


    /**
     * new_create_time and net_create_time are separate Strings with their own accessors. Neither
     * is computed from the int create_time, so all three can disagree.
     */
    private String new_create_time;
    private String net_create_time;

    private int publish_state;

    private int if_can_cancle;
    private int if_cancled;

    /**
     * An int here, whereas CaseInfoModel keeps a field of the same name as a String, so values
     * moving between the two need an explicit conversion.
     */
    private int patient_degree;

    private int score_type;

    private int if_show_score;
    /**
     * The six EXAM_STATE codes are the distinct values 1 through 6. No accessor checks a field
     * against them, so any other int stored in state passes through unchanged.
     */
    public static final int EXAM_STATE_ALL_FINISH = 6;
    public static final int EXAM_STATE_FINISH = 5;
    public static final int EXAM_STATE_CONTINUE = 4;
    public static final int EXAM_STATE_START = 3;
    public static final int EXAM_STATE_WAIT = 2;
    public static final int EXAM_STATE_CLICK_APPLY = 1;

    /**
     * Has the value 2, the same as EXAM_STATE_WAIT, so a stored 2 can only be read as one or the
     * other by knowing which field it came from.
     */
    public static final int OCSE_EXAM = 2;

    public int getAnti_cheat_type() {
        return anti_cheat_type;
    }

    public void setAnti_cheat_type(int anti_cheat_type) {
        this.anti_cheat_type = anti_cheat_type;
    }

    /**
     * 以下为防止作弊字段
     */
    private int abnormal_times;// 异常次数


    public int getAbnormal_times() {
        return abnormal_times;
    }

    public void setAbnormal_times(int abnormal_times) {
        this.abnormal_times = abnormal_times;
    }

    public int getExam_object_type() {
        return exam_object_type;
    }

    public void setExam_object_type(int exam_object_type) {
        this.exam_object_type = exam_object_type;
    }

    public int getCase_count() {
        return case_count;
    }

    public void setCase_count(int case_count) {
        this.case_count = case_count;
    }

    public int getCase_choose_mode() {
        return case_choose_mode;
    }

    public void setCase_choose_mode(int case_choose_mode) {
        this.case_choose_mode = case_choose_mode;
    }

    public int getPublish_state() {
        return publish_state;
    }

    public void setPublish_state(int publish_state) {
        this.publish_state = publish_state;
    }

    public String getNet_create_time() {
        return net_create_time;
    }

    public void setNet_create_time(String net_create_time) {
        this.net_create_time = net_create_time;
    }

    public int getScore_type() {
        return score_type;
    }

    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }

    public int getPatient_degree() {
        return patient_degree;
    }

    public void setPatient_degree(int patient_degree) {
        this.patient_degree = patient_degree;
    }

    public int getExam_score() {
        return exam_score;
    }

    public void setExam_score(int exam_score) {
        this.exam_score = exam_score;
    }

    public String getNew_create_time() {
        return new_create_time;
    }

    public void setNew_create_time(String new_create_time) {
        this.new_create_time = new_create_time;
    }

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public int getIf_can_sign() {
        return if_can_sign;
    }

    public void setIf_can_sign(int if_can_sign) {
        this.if_can_sign = if_can_sign;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getExam_addr() {
        return exam_addr;
    }

    public void setExam_addr(String exam_addr) {
        this.exam_addr = exam_addr;
    }

    public int getPass_standard() {
        return pass_standard;
    }

    public void setPass_standard(int pass_standard) {
        this.pass_standard = pass_standard;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAttend_type() {
        return attend_type;
    }

    public void setAttend_type(int attend_type) {
        this.attend_type = attend_type;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getCase_info() {
        return case_info;
    }

    public void setCase_info(String case_info) {
        this.case_info = case_info;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCount_down_type() {
        return count_down_type;
    }

    public void setCount_down_type(int count_down_type) {
        this.count_down_type = count_down_type;
    }

    public long getCount_down() {
        return count_down;
    }

    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }

    /**
     * Accessor names copy the field names exactly, spelling included, so renaming the field or its
     * accessors alone breaks the name pairing between them.
     */
    public int getIf_can_cancle() {
        return if_can_cancle;
    }

    public void setIf_can_cancle(int if_can_cancle) {
        this.if_can_cancle = if_can_cancle;
    }

    public int getIf_cancled() {
        return if_cancled;
    }

    public void setIf_cancled(int if_cancled) {
        this.if_cancled = if_cancled;
    }

    public int getIf_show_score() {
        return if_show_score;
    }

    public void setIf_show_score(int if_show_score) {
        this.if_show_score = if_show_score;
    }
}
