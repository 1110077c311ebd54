package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

/**
 * Answer to creating a WeChat or Alipay order: the pay request the pay SDK is started with.
 */
public class OrderResModel extends BaseModel {
    public Data data;

    public static class Data {
        public String pre_pay_id;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
