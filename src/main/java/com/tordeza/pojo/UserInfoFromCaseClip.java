/*
 * Holds a user's profile as attached to a case: name, college, avatar, level and user id. Values
 * pass through the getters and setters unchanged, and toString prints all five fields with the
 * string fields quoted.
 */
package com.tordeza.pojo;

public class UserInfoFromCaseClip {

    /**
     * 家长名称：名字
     */
    private String user_name;

    /**
     * 学院
     */
    private String user_org;

    /**
     * 头像
     */
    private String user_icon;


    /**
     * 等级
     */
    private int user_level;

    /**
     * 家长id
     */
    private int user_mark;



    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_org() {
        return user_org;
    }

    public void setUser_org(String user_org) {
        this.user_org = user_org;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    /**
     * PreBuyCaseInfo has an int field of the same name, which its field comment also calls the
     * parent id.
     */
    public int getUser_mark() {
        return user_mark;
    }

    public void setUser_mark(int user_mark) {
        this.user_mark = user_mark;
    }

    @Override
    public String toString() {
        // Unset strings print as 'null' and unset ints print as 0.
        return "UserInfoFromCaseClip{" +
                "user_name='" + user_name + '\'' +
                ", user_org='" + user_org + '\'' +
                ", user_icon='" + user_icon + '\'' +
                ", user_level=" + user_level +
                ", user_mark=" + user_mark +
                '}';
    }
}
