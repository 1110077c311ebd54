/*
 * Pairs a phone number with the verification code entered for it; both are plain strings with no
 * format check, null until set.
 */
package com.tordeza.net.request;

/**
 * @description 验证验证码请求Model.
 */
public class CheckPhoneCaptchaModel {
	/**
	 * 验证的手机号
	 */
	private String phone_num;
	/**
	 * 验证码
	 */
	private String vercode;

	public String getPhone_num() {
		return phone_num;
	}

	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}

	public String getVercode() {
		return vercode;
	}

	public void setVercode(String vercode) {
		this.vercode = vercode;
	}
}
