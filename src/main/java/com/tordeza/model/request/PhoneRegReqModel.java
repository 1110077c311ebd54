/*
 * Holds phone registration fields (phone number, password, verification code, nickname, invitation
 * code and a phone id), each with a getter and setter. toString lists five of these fields. When
 * changeQuickRedirect is set, toString first offers the call to PatchProxy.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneRegReqModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 手机号
     */
    private String phone_num;
    /**
     * 密码
     */
    private String user_pwd;
    /**
     * 验证码
     */
    private String vercode;
    /**
     * 昵称
     */
    private String user_name;
    /**
     * 邀请码
     */
    private String invitation;

    /**
     * Has no doc comment and can be set only through setPhone_id; it stays null otherwise.
     */
    private String phone_id;

    @Override
    public String toString() {
		// A claimed call returns the patch's String and skips the concatenation below.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5432)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5432);
		}
		// A null field prints inside quotes as the text null; for example, an unset vercode gives
		// vercode='null'. phone_id is not part of the output.
		return "PhoneRegReqModel{" + "phone_num='" + phone_num + '\'' + ", user_pwd='" + user_pwd + '\'' + ", vercode='" + vercode + '\'' + ", user_name='" + user_name + '\''
				+ ", invitation='" + invitation + '\'' + '}';
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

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

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
