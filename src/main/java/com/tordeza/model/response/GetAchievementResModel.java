/*
 * Carries one match result in a data object: the user's avatar, the points won in this match, and
 * the rank and running total after it. The accessors only read and write the fields.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * The user's result of one challenge match: this match's score, then the rank and total score after
 * it.
 */
public class GetAchievementResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_avatar;
        /**
         * Points won in this match alone; current_total_score already includes them, so adding the
         * two would count this match twice.
         */
        private int now_score;
        /**
         * Rank after this match; a missing key leaves it at the int default of 0.
         */
        private int current_rank;
        private int current_total_score;

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getNow_score() {
            return now_score;
        }

        public void setNow_score(int now_score) {
            this.now_score = now_score;
        }

        public int getCurrent_rank() {
            return current_rank;
        }

        public void setCurrent_rank(int current_rank) {
            this.current_rank = current_rank;
        }

        public int getCurrent_total_score() {
            return current_total_score;
        }

        public void setCurrent_total_score(int current_total_score) {
            this.current_total_score = current_total_score;
        }
    }
}
