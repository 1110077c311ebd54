/*
 * Wraps the count in a DataBean under data, so it is read as getData().getNum() once data has been
 * checked for null; num reads 0 when it was never set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * The signed-in user's count of unread messages (data.num).
 */
public class UnReadModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
