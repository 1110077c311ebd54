/*
 * Pairs a String user_id with an int user_identity for a request; plain accessors, and
 * user_identity reads 0 until set.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class IdentityReqModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String user_id;

	private int user_identity;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public int getUser_identity() {
		return user_identity;
	}

	public void setUser_identity(int user_identity) {
		this.user_identity = user_identity;
	}

}
