/*
 * Holds the fields that bind a phone number to a third-party login: phone number, open id, a
 * credential, a third-party type and a device type. Each field has a getter and setter, and none
 * of the values is checked.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class PhoneBindingForThirdReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String phone_no;
    private String open_id;
    /**
     * 微信或苹果的登录凭证byte[]
     */
    private String valid_code;
    /** 第三方类型 5微信登录 */
    private int third_type;
    /**
     * 设备type  0:ios 1:android
     *
     */
    private String device_type;

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getValid_code() {
        return valid_code;
    }

    public void setValid_code(String valid_code) {
        this.valid_code = valid_code;
    }

    public int getThird_type() {
        return third_type;
    }

    /**
     * third_type reads 0 until set, so the value 5 from its doc has to be set explicitly.
     */
    public void setThird_type(int third_type) {
        this.third_type = third_type;
    }

    public String getDevice_type() {
        return device_type;
    }

    /**
     * device_type is a String, so the 0/1 codes in its doc are passed as text, such as "1", not as
     * ints.
     */
    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
