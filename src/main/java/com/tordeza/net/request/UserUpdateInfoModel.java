/*
 * Carries name, sex, birthday and signature for a user update request through plain setters and
 * getters. Sex is an int and so defaults to 0, which the field note lists as the undisclosed
 * value, while the string fields default to null.
 */
package com.tordeza.net.request;

/**
 * 修改用户信息请求Model.
 */
public class UserUpdateInfoModel {
	/**
	 * 用户名称
	 */
	private String user_name;
	/**
	 * 用户性别 0：保密，1：男，2：女
	 */
	private int user_sex;
	/**
	 * 置空，在服务器传过来时有用，app上传可不设置
	 */
	private String user_birthday;
	/**
	 * 个性签名
	 */
	private String user_sign;

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_sex(int user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_birthday(String user_birthday) {
		this.user_birthday = user_birthday;
	}

	public void setUser_sign(String user_sign) {
		this.user_sign = user_sign;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getUser_sex() {
		return user_sex;
	}

	public String getUser_birthday() {
		return user_birthday;
	}

	public String getUser_sign() {
		return user_sign;
	}

}
