/*
 * Holds only the sign String under data; getData() is null until set, so a reader must check it
 * before calling getSign(), and the sign is kept exactly as given.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Reply of createSign: data.sign signs the partner's login address.
 */
public class ShenhuangWebModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
