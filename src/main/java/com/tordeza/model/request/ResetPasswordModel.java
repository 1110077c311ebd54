/*
 * Holds a phone number, a verification code and a new password as private Strings with getters and
 * setters. Each is null until set, and nothing is checked.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 忘记密码（重置密码）
 */
public class ResetPasswordModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 手机号
     */
    private String phone_no;
    /**
     * 验证码
     */
    private String valid_code;
    /**
     * 密码
     */
    private String password;

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getValid_code() {
        return valid_code;
    }

    public void setValid_code(String valid_code) {
        this.valid_code = valid_code;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password exactly as given; no hashing or format check is done here.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
