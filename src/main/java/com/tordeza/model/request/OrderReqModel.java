package com.tordeza.model.request;

import java.io.Serializable;

/**
 * An order to pay for a case: what is bought (case_id, goods_type, goods_remark), the amount, the
 * pay channel (pay_type 1 WeChat, 2 Alipay) and who pays from which device. It travels to the pay
 * screen inside an Intent, so it is Serializable.
 */
public class OrderReqModel implements Serializable {
    public String case_id;
    public int goods_type;
    public String goods_remark;
    public int pay_amount;
    public int pay_type;
    public String user_id;
    public String device_id;
    public String device_ip;
}
