/*
 * Wraps a DataModel payload in a BaseModel that holds two marks, user_mark and answer_mark.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class PreBuyAnswerModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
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
         * user_mark is a long while answer_mark is an int, so putting user_mark into an int needs
         * a cast that loses values above Integer.MAX_VALUE (2147483647); both read 0 until set.
         */
        private long user_mark;
        private int answer_mark;

        public void setUser_mark(long user_mark) {
            this.user_mark = user_mark;
        }

        public void setAnswer_mark(int answer_mark) {
            this.answer_mark = answer_mark;
        }

        public long getUser_mark() {
            return user_mark;
        }

        public int getAnswer_mark() {
            return answer_mark;
        }
    }
}
