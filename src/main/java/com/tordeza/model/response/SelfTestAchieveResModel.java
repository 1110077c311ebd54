/*
 * Carries a self-test achievement result: the outer object extending BaseModel wraps one DataBean
 * holding the current and next title, the current title's id, three grade counters and a list of
 * HistoryTitleListBean entries, one per title. All members are plain fields behind getters and
 * setters that neither check nor copy values, so a list passed in is the one handed back. Unset
 * ints read as 0, and unset strings and lists read as null.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

public class SelfTestAchieveResModel extends BaseModel{

   /**
    * Starts null; every getter below sits one call past it, so callers check getData() first.
    */
   private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String current_title_name;
        private String next_title_name;
        private int current_title_id;
        /**
         * grade, grade_cnt and grade_total_cnt are three separate ints with no link enforced here;
         * a ratio such as grade_cnt / grade_total_cnt throws ArithmeticException in int division
         * when the total is 0, the default for an unset field.
         */
        private int grade;
        private int grade_cnt;
        private int grade_total_cnt;
        private List<HistoryTitleListBean> history_title_list;

        public String getCurrent_title_name() {
            return current_title_name;
        }

        public void setCurrent_title_name(String current_title_name) {
            this.current_title_name = current_title_name;
        }

        public String getNext_title_name() {
            return next_title_name;
        }

        public void setNext_title_name(String next_title_name) {
            this.next_title_name = next_title_name;
        }

        public int getCurrent_title_id() {
            return current_title_id;
        }

        public void setCurrent_title_id(int current_title_id) {
            this.current_title_id = current_title_id;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getGrade_cnt() {
            return grade_cnt;
        }

        public void setGrade_cnt(int grade_cnt) {
            this.grade_cnt = grade_cnt;
        }

        public int getGrade_total_cnt() {
            return grade_total_cnt;
        }

        public void setGrade_total_cnt(int grade_total_cnt) {
            this.grade_total_cnt = grade_total_cnt;
        }

        public List<HistoryTitleListBean> getHistory_title_list() {
            return history_title_list;
        }

        public void setHistory_title_list(List<HistoryTitleListBean> history_title_list) {
            this.history_title_list = history_title_list;
        }

        /**
         * One title in the history list; if_get, list_title_id and the two need_ fields are ints
         * defaulting to 0, so an entry missing them reads as 0 rather than as absent.
         */
        public static class HistoryTitleListBean {

            private int if_get;
            private String list_title_name;
            private int list_title_id;
            private int need_grade_name;
            private int need_grade_cnt;

            public int getIf_get() {
                return if_get;
            }

            public void setIf_get(int if_get) {
                this.if_get = if_get;
            }

            public String getList_title_name() {
                return list_title_name;
            }

            public void setList_title_name(String list_title_name) {
                this.list_title_name = list_title_name;
            }

            public int getList_title_id() {
                return list_title_id;
            }

            public void setList_title_id(int list_title_id) {
                this.list_title_id = list_title_id;
            }

            public int getNeed_grade_name() {
                return need_grade_name;
            }

            public void setNeed_grade_name(int need_grade_name) {
                this.need_grade_name = need_grade_name;
            }

            public int getNeed_grade_cnt() {
                return need_grade_cnt;
            }

            public void setNeed_grade_cnt(int need_grade_cnt) {
                this.need_grade_cnt = need_grade_cnt;
            }
        }
    }
}
