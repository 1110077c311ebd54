/*
 * Holds the sign-up fields (user name, password, invitation, phone number and verification code)
 * as package-private Strings, each with a getter and setter. Nothing is validated or defaulted, so
 * every field is null until its setter runs.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class NewUserInfoReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 纯汉字，小于等于20个字
     */
    String user_name;
    String password;
    String invitation;
    String phone_no;
    /**
     * 手机验证码
     */
    String valid_code;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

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

    public String getUser_name() {
        return user_name;
    }

    /**
     * The length and character rule in the field's comment is not enforced here; any String, null
     * included, is stored.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
