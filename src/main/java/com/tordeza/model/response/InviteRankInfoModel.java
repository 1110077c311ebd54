/*
 * Holds one ranking row: the rank number with the user's name and avatar. Unlike most classes in
 * this package, it does not extend BaseModel and carries only these three fields, each with a
 * plain getter and setter.
 */
package com.tordeza.model.response;

/**
 * One row of the weekly invite ranking.
 */
public class InviteRankInfoModel {
    private int rank;
    private String user_name;
    private String user_avatar;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
