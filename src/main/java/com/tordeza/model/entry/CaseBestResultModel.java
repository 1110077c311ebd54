/*
 * Plain holder for one best-result record: a final score, price and reference price, user grade,
 * two status flags and a visit id, each reached through a getter and setter with no checks or
 * derived values.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

public class CaseBestResultModel {
    /**
     * Static, so it is shared by all instances and never part of a record's own state; no method
     * of this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //最终分数
    private int final_score;
    //是否允许查看本次历史信息(1允许/0不允许)
    private int history_info;
    //价格
    private int price;
    //参考分数
    private int reference_price;
    //用户等级
    private int user_grade;
    //查看情况(0、没看过，1、付过钱者，2、版本号一致者)
    private int version_status;
    //就诊id
    private String patient_id;

    public int getFinal_score() {
        return final_score;
    }

    public void setFinal_score(int final_score) {
        this.final_score = final_score;
    }

    public int getHistory_info() {
        return history_info;
    }

    public void setHistory_info(int history_info) {
        this.history_info = history_info;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getReference_price() {
        return reference_price;
    }

    public void setReference_price(int reference_price) {
        this.reference_price = reference_price;
    }

    public int getUser_grade() {
        return user_grade;
    }

    public void setUser_grade(int user_grade) {
        this.user_grade = user_grade;
    }

    /**
     * An instance that never had this set returns 0, which the field comment lists as the
     * not-viewed case.
     */
    public int getVersion_status() {
        return version_status;
    }

    public void setVersion_status(int version_status) {
        this.version_status = version_status;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }
}
