/*
 * Describes one case in a case clip: its identity, type, tag, title, specialty, difficulty, scene,
 * learning progress, purchase and learn times, and a block of homework-status fields. It is
 * Serializable, so Java serialization can write an instance whole. The static changeQuickRedirect
 * stays out of that stream, because static fields are never serialized. Getters and setters pass
 * values through unchanged; toString, guarded by the PatchProxy check, is the only method with
 * logic.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and copies serialized before the change then fail to
 * deserialize.
 */
public class CaseInfoFromCaseClip implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String case_id;

    /**
     * An instance where this was never set returns 0, the diagnosis value in the field comment.
     */
    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    //    case_type:病例类型 0。诊断 1、投票
    private int case_type;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    private int tag;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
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

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getScene_disc() {
        return scene_disc;
    }

    public void setScene_disc(String scene_disc) {
        this.scene_disc = scene_disc;
    }

    /**
     * Any int stored here is returned unchanged; this class does no mapping onto the two
     * documented values.
     */
    public int getLearn_state() {
        return learn_state;
    }

    public void setLearn_state(int learn_state) {
        this.learn_state = learn_state;
    }

    public String getLearning_patient_id() {
        return learning_patient_id;
    }

    public void setLearning_patient_id(String learning_patient_id) {
        this.learning_patient_id = learning_patient_id;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    /**
     * Times are plain ints, with no unit conversion in this class.
     */
    public int getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(int buy_time) {
        this.buy_time = buy_time;
    }

    public int getLast_learn_time() {
        return last_learn_time;
    }

    public void setLast_learn_time(int last_learn_time) {
        this.last_learn_time = last_learn_time;
    }

    /** 病例小图地址 */
    private String case_icon;
    /** 病例标题 */
    private String display_name;
    /** 专业分类 */
    private String specialty_classify_name;
    /** 难度等级 */
    private int difficulty;
    /** 场景描述 */
    private String scene_disc;
    /** 是否学过 1：学习过，0：未学习 */
    private int learn_state;
    /** 正在学习的就诊id */
    private String learning_patient_id;
    /** 已经学过的次数 */
    private int learn_count;
    /** 购买时间 */
    private int buy_time;
    /** 上次学习时间 */
    private int last_learn_time;

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getStatus_disc() {
        return status_disc;
    }

    public void setStatus_disc(String status_disc) {
        this.status_disc = status_disc;
    }

    /**
     * Defaults to 0 when never set, which the field comment maps to the favourite state, so this
     * value alone cannot tell an unset instance from a favourited one.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /*************** 作业状态专属属性**************/
    /** 病例当前所处状态 */
    private String current_status;
    /** 状态标识 */
    private String status_disc;
    /** 病例在本条件下所处的状态 0：收藏，1：已学习，2：进行中 */
    private int state;

    @Override
    public String toString() {
        // When PatchProxy takes the call, its string is returned instead of the one built below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5395)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5395);
        }
        // Prints case_id and learning_patient_id without quotes and the other strings in single
        // quotes; case_type, tag, current_status, status_disc and state do not appear.
        return "CaseInfoFromCaseClip{" +
                "case_id=" + case_id +
                ", case_icon='" + case_icon + '\'' +
                ", display_name='" + display_name + '\'' +
                ", specialty_classify_name='" + specialty_classify_name + '\'' +
                ", difficulty=" + difficulty +
                ", scene_disc='" + scene_disc + '\'' +
                ", learn_state=" + learn_state +
                ", learning_patient_id=" + learning_patient_id +
                ", learn_count=" + learn_count +
                ", buy_time=" + buy_time +
                ", last_learn_time=" + last_learn_time +
                '}';
    }
}
