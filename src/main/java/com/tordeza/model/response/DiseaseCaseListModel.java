/*
 * Models a paged case-list response: the BaseModel subclass holds one DataModel, which pairs a
 * total count with a list of ListModel rows. Each row is a flat record of a case's display name,
 * icon, owner details and a few numeric ratings, filled and read only through plain setters and
 * getters. Nothing is computed or validated, so a missing value stays null for strings and 0 or
 * 0.0 for numbers.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DiseaseCaseListModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called, so getData().getList() can throw if no data was ever set.
     */
    private DataModel data;

    public void setData(DataModel data) {
        this.data = data;
    }

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * total is kept separately from list and nothing here keeps them equal: total may be 45
         * while list holds only 20 rows, so paging logic should use total and not list.size().
         */
        private int total;
        private List<ListModel> list;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListModel> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public List<ListModel> getList() {
            return list;
        }

        public static class ListModel {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * An int here, whereas DiscussionTopicListItemModel stores case_id as a String.
             */
            private int case_id;
            private String display_name;
            private String specialty_classify_name;
            private String case_icon;
            private int difficulty;
            /**
             * The only double in the row; the class does no rounding, so formatting for display is
             * left to callers.
             */
            private double case_rate;
            private int user_count;
            private String owner_name;
            private String owner_icon;
            private String owner_org;
            private int case_mark;
            /**
             * A second int beside case_id; nothing in this class relates the two values.
             */
            private int key;

            /**
             * The setters come before the getters, and that ordering has no effect on behaviour.
             */
            public void setCase_id(int case_id) {
                this.case_id = case_id;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }

            public void setSpecialty_classify_name(String specialty_classify_name) {
                this.specialty_classify_name = specialty_classify_name;
            }

            public void setCase_icon(String case_icon) {
                this.case_icon = case_icon;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public void setCase_rate(double case_rate) {
                this.case_rate = case_rate;
            }

            public void setUser_count(int user_count) {
                this.user_count = user_count;
            }

            public void setOwner_name(String owner_name) {
                this.owner_name = owner_name;
            }

            public void setOwner_icon(String owner_icon) {
                this.owner_icon = owner_icon;
            }

            public void setOwner_org(String owner_org) {
                this.owner_org = owner_org;
            }

            public void setCase_mark(int case_mark) {
                this.case_mark = case_mark;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public int getCase_id() {
                return case_id;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public String getSpecialty_classify_name() {
                return specialty_classify_name;
            }

            public String getCase_icon() {
                return case_icon;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public double getCase_rate() {
                return case_rate;
            }

            public int getUser_count() {
                return user_count;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public String getOwner_icon() {
                return owner_icon;
            }

            public String getOwner_org() {
                return owner_org;
            }

            public int getCase_mark() {
                return case_mark;
            }

            public int getKey() {
                return key;
            }
        }
    }
}
