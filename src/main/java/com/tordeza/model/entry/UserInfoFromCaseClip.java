/*
 * Holds a user's name, organisation, icon, level and mark as plain fields. toString prints them
 * after giving an installed Robust patch the first chance to answer.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserInfoFromCaseClip {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String user_name;
    private String user_org;
    private String user_icon;
    private int user_level;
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

    public int getUser_mark() {
        return user_mark;
    }

    public void setUser_mark(int user_mark) {
        this.user_mark = user_mark;
    }

    @Override
    public String toString() {
        // If a patch is installed and supports this method, its string is returned and the
        // concatenation below is skipped.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5422)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5422);
        }
        // The three string fields are quoted and the two ints are not, so name A, org null, icon
        // null, level 2 and mark 0 print as user_name='A', user_org='null', user_icon='null',
        // user_level=2, user_mark=0.
        return "UserInfoFromCaseClip{" +
                "user_name='" + user_name + '\'' +
                ", user_org='" + user_org + '\'' +
                ", user_icon='" + user_icon + '\'' +
                ", user_level=" + user_level +
                ", user_mark=" + user_mark +
                '}';
    }
}
