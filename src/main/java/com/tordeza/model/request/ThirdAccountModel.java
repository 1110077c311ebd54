/*
 * Carries one third-party account as an int type code and five strings. Every accessor is a plain
 * store or return, so any encoding named in the class comment must be applied by the caller before
 * calling the setters.
 */
package com.tordeza.model.request;

/**
 * A third-party account (QQ, WeChat, Weibo) as the login, binding and binding-check calls send it; nickname, icon and password go Base64-encoded.
 */
public class ThirdAccountModel {
    /**
     * type is 0 until set, and which number stands for which provider is decided outside this
     * class.
     */
    private int type;
    private String nickname;
    /**
     * userid and account are separate fields; setting one does not fill the other.
     */
    private String userid;
    private String icon;
    private String account;
    private String password;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
