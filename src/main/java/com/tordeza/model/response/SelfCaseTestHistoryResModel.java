/*
 * Nests a history page under data, where DataBean pairs total with the list of ListBean tests on
 * this page. Each accessor only reads or writes its field, and nothing is checked or converted, so
 * the units stay as they arrive.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * One page of the self-test history (/casetest/queryTestHistoryRecord): each finished test with its
 * patient, score, grade code, time used (seconds), cost and reference cost in points.
 */
public class SelfCaseTestHistoryResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts all finished tests, not only this page; total 8 with a list of 5 leaves 3 for
         * later pages.
         */
        private int total;
        /**
         * Null until set; the getter returns this same list.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String patient_id;
            private String display_name;
            private int final_score;
            /**
             * A code rather than a score; it reads 0 when unset.
             */
            private int user_grade;
            /**
             * Whole seconds, so 125 is 2 minutes 5 seconds, since 125 / 60 = 2 and 125 % 60 = 5.
             */
            private int progress_time;
            /**
             * price and reference_price are doubles, so a cost such as 12.5 keeps its fraction; a
             * decimal like 0.1 is not held exactly, so equality tests can miss.
             */
            private double price;
            private double reference_price;
            /**
             * Left as a String; nothing here parses it.
             */
            private String create_time;

            public String getPatient_id() {
                return patient_id;
            }

            public void setPatient_id(String patient_id) {
                this.patient_id = patient_id;
            }

            public String getDisplay_name() {
                return display_name;
            }

            public void setDisplay_name(String display_name) {
                this.display_name = display_name;
            }

            public int getFinal_score() {
                return final_score;
            }

            public void setFinal_score(int final_score) {
                this.final_score = final_score;
            }

            public int getUser_grade() {
                return user_grade;
            }

            public void setUser_grade(int user_grade) {
                this.user_grade = user_grade;
            }

            public int getProgress_time() {
                return progress_time;
            }

            public void setProgress_time(int progress_time) {
                this.progress_time = progress_time;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getReference_price() {
                return reference_price;
            }

            public void setReference_price(double reference_price) {
                this.reference_price = reference_price;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
