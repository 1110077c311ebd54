/*
 * Holds the lease price data for a paid case: a current mark, an overdue flag and a price, all
 * ints with setters and getters.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 已缴费病例租赁价格model
 */
public class PayCaseLeaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int current_mark;
    private int if_overdue;//0-未过期  1-到期
    /**
     * The price is an int, and no unit is fixed here.
     */
    private int price;

    public int getIf_overdue() {
        return if_overdue;
    }

    public void setIf_overdue(int if_overdue) {
        this.if_overdue = if_overdue;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCurrent_mark() {
        return current_mark;
    }

    public void setCurrent_mark(int current_mark) {
        this.current_mark = current_mark;
    }
}
