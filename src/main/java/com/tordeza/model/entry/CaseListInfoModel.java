package com.tordeza.model.entry;

import java.io.Serializable;

import me.drakeet.multitype.Item;

/**
 * One case in a case list (discover, organisation, specialist, search): name, cover, chief complaint,
 * author and source, and its price state. free_limit: 0 priced (or on offer), 1 free, 2 bought;
 * case_only_display 1 means the user has no access. Prices are in fen, discounts in percent
 * (price_discount for RMB, point_discount for points; 0 means none). case_type 10 and 11 are
 * certified cases. The organisation's case list shows these rows as they are.
 */
public class CaseListInfoModel implements Serializable, Item {
    private static final long serialVersionUID = 1L;

    private String case_id;
    private String case_name;
    private String case_icon;
    private String case_complaint;
    private String case_org;
    private String author_name;
    private String author_title;
    private int case_type;
    private int case_only_display;
    private int free_limit;
    private int case_price;
    private int case_discount_price;
    private int buy_point;
    private int buy_discount_point;
    private int price_discount;
    private int point_discount;
    /** Set on cases of the "guess you like" list, whose opening is reported back (userCaseView). */
    public boolean isGuess;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getCase_name() {
        return case_name;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
    }

    public String getCase_complaint() {
        return case_complaint;
    }

    public void setCase_complaint(String case_complaint) {
        this.case_complaint = case_complaint;
    }

    public String getCase_org() {
        return case_org;
    }

    public void setCase_org(String case_org) {
        this.case_org = case_org;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_title() {
        return author_title;
    }

    public void setAuthor_title(String author_title) {
        this.author_title = author_title;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    public int getCase_only_display() {
        return case_only_display;
    }

    public void setCase_only_display(int case_only_display) {
        this.case_only_display = case_only_display;
    }

    public int getFree_limit() {
        return free_limit;
    }

    public void setFree_limit(int free_limit) {
        this.free_limit = free_limit;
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

    public int getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(int price_discount) {
        this.price_discount = price_discount;
    }

    public int getPoint_discount() {
        return point_discount;
    }

    public void setPoint_discount(int point_discount) {
        this.point_discount = point_discount;
    }
}
