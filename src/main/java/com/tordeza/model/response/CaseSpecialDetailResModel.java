/*
 * Maps the reply for one special topic. data holds the topic's id, label, icon and remark, plus
 * medicalCaseList, whose MedicalCaseListBean rows carry each case's display text and its price and
 * point fields. The nesting runs from the reply to DataBean to the list of rows. Each getter
 * returns the stored object itself, so readers walk getData().getMedicalCaseList() and must handle
 * null at each step when the reply omits that part.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * One special topic with its cases.
 */
public class CaseSpecialDetailResModel extends BaseModel {
    /**
     * Null until set; every other field of this reply hangs under it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The topic header and its case list. id, label, icon and remark are plain strings and are
     * null when absent.
     */
    public static class DataBean {
        private String id;
        private String label;
        private String icon;
        private String remark;
        /**
         * getMedicalCaseList returns this same list, not a copy. It is null when no cases were
         * set, so an empty topic and a missing list look different to a caller.
         */
        private List<MedicalCaseListBean> medicalCaseList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<MedicalCaseListBean> getMedicalCaseList() {
            return medicalCaseList;
        }

        public void setMedicalCaseList(List<MedicalCaseListBean> medicalCaseList) {
            this.medicalCaseList = medicalCaseList;
        }

        /**
         * One case of the topic, with the price fields of a case list row.
         */
        public static class MedicalCaseListBean {
            /**
             * case_id identifies the row's case, while name, case_icon and case_complaint are the
             * row's display text, kept as received.
             */
            private String case_id;
            private String name;
            private String case_icon;
            private String case_complaint;
            /**
             * unit_info, author_name and author_title are display strings that are stored
             * unchanged and are null when absent.
             */
            private String unit_info;
            private String author_name;
            private String author_title;
            /**
             * case_type and case_only_display are int codes whose meaning is decided outside this
             * bean. Both read 0 when absent.
             */
            private int case_type;
            private int case_only_display;
            /**
             * free_limit sits beside the price fields and is not combined with them in this class.
             */
            private int free_limit;
            /**
             * Money and points are kept in pairs: case_price with case_discount_price, and
             * buy_point with buy_discount_point. Nothing here picks which value of a pair applies.
             * All four read 0 when absent, so a zero price cannot be told apart from a missing
             * one.
             */
            private int case_price;
            private int case_discount_price;
            private int buy_point;
            private int buy_discount_point;
            /**
             * price_discount and point_discount are ints, not booleans, and this bean does not say
             * which value switches a discount on. Both default to 0.
             */
            private int price_discount;
            private int point_discount;

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getUnit_info() {
                return unit_info;
            }

            public void setUnit_info(String unit_info) {
                this.unit_info = unit_info;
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
    }
}
