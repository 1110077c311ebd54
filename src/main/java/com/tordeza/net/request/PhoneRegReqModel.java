/*
 * Collects the phone number, password, verification code and user name for a phone registration
 * request as unchecked strings, each null until set.
 */
package com.tordeza.net.request;

/**
 * @description 手机注册请求Model.
 */
public class PhoneRegReqModel {
	/**
	 * 电话号码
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
	 * 用户名
	 */
	private String user_name;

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

	/**
	 * Lists all four fields by name with single-quoted values, the password included; a null field
	 * prints as 'null'.
	 */
	@Override
	public String toString() {
		return "PhoneRegReqModel{" +
				"phone_num='" + phone_num + '\'' +
				", user_pwd='" + user_pwd + '\'' +
				", vercode='" + vercode + '\'' +
				", user_name='" + user_name + '\'' +
				'}';
	}
}
