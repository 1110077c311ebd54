/*
 * Plain holder for a login request: account, password, salt, the replay-protection key and several
 * session fields, all strings set one by one through setters and left null otherwise. Nothing here
 * validates or transforms a value, so each getter returns exactly what its setter stored. Its
 * toString prints every field by name under the label LoginReqModel.
 */
package com.tordeza.net.request;

/**
 * 用户登录请求Model
 */
public class EmailLoginReqModel {
	/**
	 * 用户账号
	 */
	private String account;
	/**
	 * salt
	 */
	private String encrypt_salt;
	/**
	 * 用户err_key（防重放码）
	 */
	private String manage_k;
	/**
	 * 密码
	 */
	private String password;
	/**
	 * 注：不用发值，除非"自动登录"功能打开，才
	 * 需要在该参数placeholder记录值，session_autoLogin值为1，自动登录；
	 * session_autoLogin值为空，不自动登录
	 */
	private String session_autoLogin;
	/**
	 * 设备信息
	 */
	private String session_browser;
	/**
	 * 图片验证码的值
	 */
	private String session_captcha;
	/**
	 * X-FORWARDED-FOR（用来指定代理过来的原始ip）
	 */
	private String session_forwarded_for;
	/**
	 * sessionID
	 */
	private String session_id;
	/**
	 * IP
	 */
	private String session_ip;

	/**
	 * 页
	 */
	private String session_page;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getEncrypt_salt() {
		return encrypt_salt;
	}

	public void setEncrypt_salt(String encrypt_salt) {
		this.encrypt_salt = encrypt_salt;
	}

	public String getManage_k() {
		return manage_k;
	}

	public void setManage_k(String manage_k) {
		this.manage_k = manage_k;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSession_autoLogin() {
		return session_autoLogin;
	}

	/**
	 * Per the field note, pass "1" to ask for automatic login and leave it null otherwise; the
	 * setter accepts any value.
	 */
	public void setSession_autoLogin(String session_autoLogin) {
		this.session_autoLogin = session_autoLogin;
	}

	public String getSession_browser() {
		return session_browser;
	}

	public void setSession_browser(String session_browser) {
		this.session_browser = session_browser;
	}

	public String getSession_captcha() {
		return session_captcha;
	}

	public void setSession_captcha(String session_captcha) {
		this.session_captcha = session_captcha;
	}

	public String getSession_forwarded_for() {
		return session_forwarded_for;
	}

	public void setSession_forwarded_for(String session_forwarded_for) {
		this.session_forwarded_for = session_forwarded_for;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getSession_ip() {
		return session_ip;
	}

	public void setSession_ip(String session_ip) {
		this.session_ip = session_ip;
	}

	public String getSession_page() {
		return session_page;
	}

	public void setSession_page(String session_page) {
		this.session_page = session_page;
	}

	/**
	 * Builds one line with each field name and its single-quoted value in declaration order,
	 * including the password and salt; a null field prints as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "LoginReqModel{" +
				"account='" + account + '\'' +
				", encrypt_salt='" + encrypt_salt + '\'' +
				", manage_k='" + manage_k + '\'' +
				", password='" + password + '\'' +
				", session_autoLogin='" + session_autoLogin + '\'' +
				", session_browser='" + session_browser + '\'' +
				", session_captcha='" + session_captcha + '\'' +
				", session_forwarded_for='" + session_forwarded_for + '\'' +
				", session_id='" + session_id + '\'' +
				", session_ip='" + session_ip + '\'' +
				", session_page='" + session_page + '\'' +
				'}';
	}
}
