/*
 * A request body filled field by field; there is no constructor with arguments and no check, so
 * any field left unset stays null for Strings and 0 for numbers.
 */
package com.tordeza.model.request;

/**
 * Body of adding the real-name information of a user.
 */
public class AddRealNameInfoModel {
    /**
     * Both the org id and its name are carried, so nothing here derives one from the other.
     */
    private String org_id;
    private String org_name;
    private String user_name;
    private String student_id;
    private int user_sex;
    private String user_email;
    /**
     * The phone number is a long, not a String, so a leading zero or a plus sign cannot be kept,
     * and it reads 0 when unset.
     */
    private long user_phone;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public long getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(long user_phone) {
        this.user_phone = user_phone;
    }
}
