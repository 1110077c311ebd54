/*
 * Holds four string fields for completing a user profile: real name, professional title, work unit
 * and doctor number, each read and written through its own getter and setter. Nothing is
 * validated, and each field is null until set.
 */
package com.tordeza.net.request;

/**
 * 完善用户信息请求Model.
 *
 */
public class ModifyUsrInfoReqModel {
	/**
	 * 真实姓名
	 */
	private String zl_real_name;
	/**
	 * 职称
	 */
	private String zl_profession;
	/**
	 * 单位
	 */
	private String zl_dw;
	/**
	 * 医生号
	 */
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
