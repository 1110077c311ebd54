package com.tordeza.model.request;

/**
 * Body of the account/password login; user_psw is Base64 when the caller asks for it.
 */
public class UserLoginReModel {
    private String account;
    private String user_psw;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUser_psw() {
        return user_psw;
    }

    public void setUser_psw(String user_psw) {
        this.user_psw = user_psw;
    }
}
