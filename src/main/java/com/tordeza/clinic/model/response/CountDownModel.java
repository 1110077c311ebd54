package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer of the exam, case-test and activity countdown queries: the time left in data.count_down.
 */
public class CountDownModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {
        private long count_down;

        public long getCount_down() {
            return count_down;
        }

        public void setCount_down(long count_down) {
            this.count_down = count_down;
        }
    }
}
