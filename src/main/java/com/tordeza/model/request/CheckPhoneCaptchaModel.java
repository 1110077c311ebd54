/*
 * Pairs a phone number with a vercode string for a request; plain accessors with no checks, so
 * null or empty values pass through unchanged.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class CheckPhoneCaptchaModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String phone_num;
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
