/*
 * Groups history records into three lists, for today, yesterday and earlier, alongside a top
 * score. Each entry is a nested RecordModel holding a grade, score, rank data, start time and
 * visit id. Every member is a plain getter or setter; nothing here sorts records into the lists or
 * checks the top score against them.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CaseHistoryRecordModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int top_score;

    /**
     * The three lists are independent references, each null until set, so a caller must null-check
     * each one separately.
     */
    private List<RecordModel> today_list;
    private List<RecordModel> yesterday_list;
    private List<RecordModel> more_long_ago_list;

    public int getTop_score() {
        return top_score;
    }

    public void setTop_score(int top_score) {
        this.top_score = top_score;
    }

    public List<RecordModel> getToday_list() {
        return today_list;
    }

    public void setToday_list(List<RecordModel> today_list) {
        this.today_list = today_list;
    }

    public List<RecordModel> getYesterday_list() {
        return yesterday_list;
    }

    public void setYesterday_list(List<RecordModel> yesterday_list) {
        this.yesterday_list = yesterday_list;
    }

    public List<RecordModel> getMore_long_ago_list() {
        return more_long_ago_list;
    }

    public void setMore_long_ago_list(List<RecordModel> more_long_ago_list) {
        this.more_long_ago_list = more_long_ago_list;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing CaseHistoryRecordModel and
     * can be created on its own.
     */
    public static class RecordModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        //用户等级
        private int user_grade;

        public int getUser_grade() {
            return user_grade;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * rank_info is an int while rank is a String; the two are stored and returned separately,
         * with no conversion between them.
         */
        public int getRank_info() {
            return rank_info;
        }

        public void setRank_info(int rank_info) {
            this.rank_info = rank_info;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        //分数
        private int score;
        //排名信息
        private int rank_info;
        //开始时间
        private String begin_time;
        //排名
        private String rank;
        //就诊ID
        private String patient_id;

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }
    }

}
