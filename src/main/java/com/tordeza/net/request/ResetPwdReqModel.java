/*
 * Pairs a phone number with the new password for a reset request; both are strings with no checks
 * and stay null until set.
 */
package com.tordeza.net.request;

/**
 * @description 重置密码请求Model.
 */
public class ResetPwdReqModel {
	/**
	 * 手机号
	 */
	private String phone_num;
	/**
	 * 新密码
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
