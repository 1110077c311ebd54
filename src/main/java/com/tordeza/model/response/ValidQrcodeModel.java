/*
 * Response wrapping a DataBean with two ints, valid_result and qrcode_use. Both default to 0, and
 * data is null until set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

public class ValidQrcodeModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The meaning of each int value is not defined here, so callers compare raw numbers.
         */
        private int valid_result;
        private int qrcode_use;

        public int getValid_result() {
            return valid_result;
        }

        public void setValid_result(int valid_result) {
            this.valid_result = valid_result;
        }

        public int getQrcode_use() {
            return qrcode_use;
        }

        public void setQrcode_use(int qrcode_use) {
            this.qrcode_use = qrcode_use;
        }
    }
}
