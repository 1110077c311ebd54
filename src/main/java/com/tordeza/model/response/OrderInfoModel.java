/*
 * Wraps one page of orders in Data, which pairs the count of all orders with the list of Info
 * entries on this page; each class only stores and returns its fields. Because total counts every
 * order while the list holds only this page, a caller can compare the list's size with total to
 * tell whether more pages remain. Info implements Item so each order can be shown in a MultiType
 * list.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

import me.drakeet.multitype.Item;

/**
 * A page of the user's orders: the orders and how many there are in all.
 */
public class OrderInfoModel extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Counts every order, not only those in order_infos; for example, total 25 with 10 entries
         * listed leaves 15 for later pages.
         */
        private int total;
        /**
         * Null until set, and the getter returns this same list rather than a copy.
         */
        private List<Info> order_infos;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Info> getOrder_infos() {
            return order_infos;
        }

        public void setOrder_infos(List<Info> order_infos) {
            this.order_infos = order_infos;
        }
    }

    /**
     * One order. free_limit: 0 waiting for payment, 1 paid, 2 a problem with the payment, 3 expired.
     * Prices are in fen; 0 means the value is absent.
     */
    public static class Info implements Item {
        private String order_id;
        private String case_id;
        private String case_name;
        private String case_icon;
        private String case_complaint;
        private String case_org;
        private String author_name;
        private String author_title;
        /**
         * An unset value reads 0, which is the waiting-for-payment code, so a missing state cannot
         * be told apart from that one.
         */
        private int free_limit;
        /**
         * Whole fen, so 1999 stands for 19.99 yuan and display divides by 100; as an int it can
         * hold no fraction of a fen.
         */
        private int case_price;
        private int case_discount_price;
        private int payment_price;
        private int buy_point;
        private int buy_discount_point;

        /**
         * One accessor per line, each reading or writing only its own field, with no checks.
         */
        public String getOrder_id() { return order_id; }
        public void setOrder_id(String order_id) { this.order_id = order_id; }
        public String getCase_id() { return case_id; }
        public void setCase_id(String case_id) { this.case_id = case_id; }
        public String getCase_name() { return case_name; }
        public void setCase_name(String case_name) { this.case_name = case_name; }
        public String getCase_icon() { return case_icon; }
        public void setCase_icon(String case_icon) { this.case_icon = case_icon; }
        public String getCase_complaint() { return case_complaint; }
        public void setCase_complaint(String case_complaint) { this.case_complaint = case_complaint; }
        public String getCase_org() { return case_org; }
        public void setCase_org(String case_org) { this.case_org = case_org; }
        public String getAuthor_name() { return author_name; }
        public void setAuthor_name(String author_name) { this.author_name = author_name; }
        public String getAuthor_title() { return author_title; }
        public void setAuthor_title(String author_title) { this.author_title = author_title; }
        public int getFree_limit() { return free_limit; }
        public void setFree_limit(int free_limit) { this.free_limit = free_limit; }
        public int getCase_price() { return case_price; }
        public void setCase_price(int case_price) { this.case_price = case_price; }
        public int getCase_discount_price() { return case_discount_price; }
        public void setCase_discount_price(int case_discount_price) { this.case_discount_price = case_discount_price; }
        public int getPayment_price() { return payment_price; }
        public void setPayment_price(int payment_price) { this.payment_price = payment_price; }
        public int getBuy_point() { return buy_point; }
        public void setBuy_point(int buy_point) { this.buy_point = buy_point; }
        public int getBuy_discount_point() { return buy_discount_point; }
        public void setBuy_discount_point(int buy_discount_point) { this.buy_discount_point = buy_discount_point; }
    }
}
