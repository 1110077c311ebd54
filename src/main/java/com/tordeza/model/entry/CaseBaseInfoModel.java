/*
 * Holds the case_basic part of a case detail as plain private fields, each with one getter and one
 * setter. No method reads or changes another field, so the object keeps no rules of its own beyond
 * what callers put in. It implements Serializable, so every field type here must stay
 * serializable; at present they are Strings, ints and one double.
 */
package com.tordeza.model.entry;

import java.io.Serializable;

/**
 * The basic part of a case detail (case_basic): name, cover, specialty, state and price, and what the
 * current user may do with it (if_buy 1 bought, if_free 1 free, if_can_comment 1 may comment).
 * Prices are in fen; buy_point is the price in points and my_point the user's points.
 */
public class CaseBaseInfoModel implements Serializable {
    /**
     * Ids, names and the cover address are Strings and stay null until set, so callers must check
     * for null before using them.
     */
    private String case_id;
    private String display_name;
    private String case_icon;
    private String specialty_classify_name;
    private String main_auth_id;
    private String learning_patient_id;
    /**
     * case_type, case_state, free_case_state and case_only_display are plain int codes; as
     * primitives they read 0 when never set, never null.
     */
    private int case_type;
    private int case_state;
    private int free_case_state;
    private int case_only_display;
    /**
     * An unset flag is 0, the same value as an explicit no, so the two cannot be told apart from
     * this object alone.
     */
    private int if_buy;
    private int if_free;
    private int if_show;
    private int if_collection;
    private int if_can_comment;
    /**
     * The amount is in fen, so 1990 stands for 19.90 yuan; an int keeps the amount exact, without
     * the rounding a floating type would bring.
     */
    private int case_price;
    /**
     * Also in fen, and kept apart from case_price so the full and the discounted amount are both
     * at hand.
     */
    private int case_discount_price;
    /**
     * buy_point and buy_discount_point count points, not fen, so they must not be mixed with the
     * two price fields above.
     */
    private int buy_point;
    private int buy_discount_point;
    /**
     * The user's points as last set; the value does not follow later spending unless the setter is
     * called again.
     */
    private int my_point;
    /**
     * The only non-integer field; as a double it reads 0.0 when unset.
     */
    private double rate;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
    }

    public String getSpecialty_classify_name() {
        return specialty_classify_name;
    }

    public void setSpecialty_classify_name(String specialty_classify_name) {
        this.specialty_classify_name = specialty_classify_name;
    }

    public String getMain_auth_id() {
        return main_auth_id;
    }

    public void setMain_auth_id(String main_auth_id) {
        this.main_auth_id = main_auth_id;
    }

    public String getLearning_patient_id() {
        return learning_patient_id;
    }

    public void setLearning_patient_id(String learning_patient_id) {
        this.learning_patient_id = learning_patient_id;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    public int getCase_state() {
        return case_state;
    }

    public void setCase_state(int case_state) {
        this.case_state = case_state;
    }

    public int getFree_case_state() {
        return free_case_state;
    }

    public void setFree_case_state(int free_case_state) {
        this.free_case_state = free_case_state;
    }

    public int getCase_only_display() {
        return case_only_display;
    }

    public void setCase_only_display(int case_only_display) {
        this.case_only_display = case_only_display;
    }

    public int getIf_buy() {
        return if_buy;
    }

    public void setIf_buy(int if_buy) {
        this.if_buy = if_buy;
    }

    public int getIf_free() {
        return if_free;
    }

    public void setIf_free(int if_free) {
        this.if_free = if_free;
    }

    public int getIf_show() {
        return if_show;
    }

    public void setIf_show(int if_show) {
        this.if_show = if_show;
    }

    public int getIf_collection() {
        return if_collection;
    }

    public void setIf_collection(int if_collection) {
        this.if_collection = if_collection;
    }

    public int getIf_can_comment() {
        return if_can_comment;
    }

    public void setIf_can_comment(int if_can_comment) {
        this.if_can_comment = if_can_comment;
    }

    public int getCase_price() {
        return case_price;
    }

    public void setCase_price(int case_price) {
        this.case_price = case_price;
    }

    public int getCase_discount_price() {
        return case_discount_price;
    }

    public void setCase_discount_price(int case_discount_price) {
        this.case_discount_price = case_discount_price;
    }

    public int getBuy_point() {
        return buy_point;
    }

    public void setBuy_point(int buy_point) {
        this.buy_point = buy_point;
    }

    public int getBuy_discount_point() {
        return buy_discount_point;
    }

    public void setBuy_discount_point(int buy_discount_point) {
        this.buy_discount_point = buy_discount_point;
    }

    public int getMy_point() {
        return my_point;
    }

    public void setMy_point(int my_point) {
        this.my_point = my_point;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
