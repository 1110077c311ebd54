/*
 * Holds a phone number and a validcode string for a request; plain accessors with no validation,
 * so null or empty values pass through unchanged.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class AuthCodeReqModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String phone_num;
	private String validcode;

	public String getPhone_num() {
		return phone_num;
	}

	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}

	public String getValidcode() {
		return validcode;
	}

	public void setValidcode(String validcode) {
		this.validcode = validcode;
	}

}
