package com.tordeza.model.response;

/**
 * The user block of a case, self-test or exam report: who the report belongs to.
 */
public class CaseReportUserInfoModel {
    private String user_name;
    private String org_name;
    private String user_avatar;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
