/*
 * Carries the content returned after a patient's current state is changed: an advice id, a value,
 * an operation type and an int advice type. The operation type is a String, so it is compared
 * against the String constants below.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 患者当前状态修改成功后返回内容实体类
 */
public class ContentModel {
    /**
     * opt_type 干预行为
     * 0 0表示仅保存
     * 1 1表示加量
     * 2 2表示减量
     * 3 3表示蛰伏
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * START through STOP hold the four opt_type codes "0" to "3". Because they are Strings,
     * compare them with equals rather than ==.
     */
    public static final String START = "0";
    public static final String INCREASE = "1";
    public static final String DECREASE = "2";
    public static final String STOP = "3";

    private String advice_id;
    private String value;
    private String opt_type;

    /**
     * This is an int, unlike the String opt_type, and no code here limits its range.
     */
    private int advice_type;

    public void setAdvice_id(String advice_id) {
        this.advice_id = advice_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOpt_type(String opt_type) {
        this.opt_type = opt_type;
    }

    public void setAdvice_type(int advice_type) {
        this.advice_type = advice_type;
    }

    public String getAdvice_id() {
        return advice_id;
    }

    public String getValue() {
        return value;
    }

    public String getOpt_type() {
        return opt_type;
    }

    public int getAdvice_type() {
        return advice_type;
    }
}
