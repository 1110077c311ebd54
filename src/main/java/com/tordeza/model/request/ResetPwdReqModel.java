/*
 * Holds a phone number and a password as two private Strings with getters and setters. There are
 * no checks and no defaults beyond null, and the class has no verification code field.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class ResetPwdReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 手机号
     */
    private String phone_num;
    /**
     * 密码
     */
    private String user_pwd;

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }
}
