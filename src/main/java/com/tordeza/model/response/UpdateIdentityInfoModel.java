/*
 * Holds four identity strings with plain getters and setters; it has no logic, extends no base
 * class, and every field is null until set.
 */
package com.tordeza.model.response;

import com.meituan.robust.ChangeQuickRedirect;

public class UpdateIdentityInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String user_realname;
    private String user_profession;
    private String user_display_org;
    /**
     * Kept as a String, so the exact text, including any leading zeros or letters, is returned
     * unchanged.
     */
    private String student_id;

    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    public String getUser_profession() {
        return user_profession;
    }

    public void setUser_profession(String user_profession) {
        this.user_profession = user_profession;
    }

    public String getUser_display_org() {
        return user_display_org;
    }

    public void setUser_display_org(String user_display_org) {
        this.user_display_org = user_display_org;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
