/*
 * Carries login fields as Strings: an account, password, encrypt_salt, manage_k and seven session_
 * values such as browser, captcha, ip and page. The accessors are plain. toString builds a
 * single-line dump of every field in declaration order, unless a Robust patch registered for
 * method id 5425 supplies the text instead.
 */
package com.tordeza.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmailLoginReqModel {

	/**
	 * Null by default, and then toString takes the else branch every time.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Every field is a String, so a null value prints inside the quotes in toString as the text
	 * null.
	 */
	private String account; 

	private String encrypt_salt; 
	
	private String manage_k; 

	private String password; 
	
	private String session_autoLogin; 

	private String session_browser; 

	private String session_captcha; 

	private String session_forwarded_for; 
	
	private String session_id; 
	
	private String session_ip; 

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

	@Override
	public String toString() {
		// PatchProxy.isSupport runs only when the hook is non-null, because && short-circuits.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5425)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5425);
		} else {
			// Each value is wrapped in single quotes; with account set to a and every other field
			// null the text starts LoginReqModel{account='a', encrypt_salt='null', and continues
			// the same way.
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
}
