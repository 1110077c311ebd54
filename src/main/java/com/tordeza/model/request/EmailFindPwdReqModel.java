/*
 * Carries the account, the code received and the new password as plain Strings; nothing here
 * checks or transforms them, so the password stays exactly as set.
 */
package com.tordeza.model.request;

/**
 * Body of resetting a password with an emailed or texted code.
 */
public class EmailFindPwdReqModel {
    private String account;
    private String authcode;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
