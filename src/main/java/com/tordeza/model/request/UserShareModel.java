/*
 * Pairs a user id string with an int mode code; mode_type is 0 and user_id is null until their
 * setters run.
 */
package com.tordeza.model.request;

/**
 * Body of the daily-task share report.
 */
public class UserShareModel {
    private String user_id;
    private int mode_type;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getMode_type() {
        return mode_type;
    }

    public void setMode_type(int mode_type) {
        this.mode_type = mode_type;
    }
}
