package com.tordeza.clinic.model.response;

/**
 * One check item of a sub-type group in the patient flow info, the same shape as the
 * accessory-check and treat items.
 */
public class CheckToDoItemModel {

    private String check_id;
    private String check_name;
    private int check_is_done;

    public String getCheck_id() {
        return check_id;
    }

    public void setCheck_id(String check_id) {
        this.check_id = check_id;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public int getCheck_is_done() {
        return check_is_done;
    }

    public void setCheck_is_done(int check_is_done) {
        this.check_is_done = check_is_done;
    }
}
