/*
 * Holds the user's points and level as two ints under data, with plain accessors.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * The signed-in user's points and level (grade).
 */
public class GetUserFinanceInfoResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Points as an int; a missing key reads as 0, the same as a user with no points.
         */
        private int user_point;
        /**
         * Level as an int code.
         */
        private int user_grade;

        public int getUser_point() {
            return user_point;
        }

        public void setUser_point(int user_point) {
            this.user_point = user_point;
        }

        public int getUser_grade() {
            return user_grade;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }
    }
}
