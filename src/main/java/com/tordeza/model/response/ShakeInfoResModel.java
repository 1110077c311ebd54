/*
 * Holds one shake result under data as a DataBean, where shake_type decides how detail_id and
 * detail_value are to be read. The accessors only read and write fields.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * What one shake won: shake_type 1 an exam, 2 points, 3 or 5 a saying, 4 a challenge; detail_id and
 * detail_value name the prize.
 */
public class ShakeInfoResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String shake_id;
        /**
         * An unset value reads 0, which matches none of the listed types; types 3 and 5 share one
         * meaning, so a check for a saying must test both.
         */
        private int shake_type;
        private String detail_id;
        private String detail_value;

        public String getShake_id() {
            return shake_id;
        }

        public void setShake_id(String shake_id) {
            this.shake_id = shake_id;
        }

        public int getShake_type() {
            return shake_type;
        }

        public void setShake_type(int shake_type) {
            this.shake_type = shake_type;
        }

        public String getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
        }

        public String getDetail_value() {
            return detail_value;
        }

        public void setDetail_value(String detail_value) {
            this.detail_value = detail_value;
        }
    }
}
