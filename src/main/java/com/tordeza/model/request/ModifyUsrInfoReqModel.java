/*
 * Carries four String fields for updating a user's profile: zl_real_name, zl_profession, zl_dw and
 * zl_student_id. Accessors store and return values as given with no trimming or checks, so a field
 * left unset stays null.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;

public class ModifyUsrInfoReqModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String zl_real_name;
	private String zl_profession;
	private String zl_dw;
	private String zl_student_id;

	public String getZl_real_name() {
		return zl_real_name;
	}

	public void setZl_real_name(String zl_real_name) {
		this.zl_real_name = zl_real_name;
	}

	public String getZl_profession() {
		return zl_profession;
	}

	public void setZl_profession(String zl_profession) {
		this.zl_profession = zl_profession;
	}

	public String getZl_dw() {
		return zl_dw;
	}

	public void setZl_dw(String zl_dw) {
		this.zl_dw = zl_dw;
	}

	public String getZl_student_id() {
		return zl_student_id;
	}

	public void setZl_student_id(String zl_student_id) {
		this.zl_student_id = zl_student_id;
	}
}
