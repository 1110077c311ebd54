/*
 * Holds one row of a ranking list: a user's score, rank, name, id, organisation, avatar and two
 * time values, each set and read through its own accessor. RankInfoModel carries these rows in its
 * list and prints them through the toString below. The only logic is in toString, which first
 * offers the call to the Robust patch dispatcher.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankInfoItem {
    /**
     * Robust patch hook shared by every instance; while it is null, toString always runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int score;
    private String user_name;
    private String user_id;
    private int rank;
    private String user_org;
    /**
     * learn_time is a long while use_time is an int, so the two time values hold different ranges.
     */
    private long learn_time;
    private int use_time;
    private String user_avatar;

    public void setScore(int score) {
        this.score = score;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUser_org(String user_org) {
        this.user_org = user_org;
    }

    public void setLearn_time(long learn_time) {
        this.learn_time = learn_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public int getScore() {
        return score;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getRank() {
        return rank;
    }

    public String getUser_org() {
        return user_org;
    }

    public long getLearn_time() {
        return learn_time;
    }

    public int getUse_time() {
        return use_time;
    }
    public String getUser_avatar() {
        return user_avatar;
    }
    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    @Override
    public String toString() {
        // When a patch is installed and PatchProxy reports support for this method, the patched
        // result is returned and the string below is never built.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5416)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5416);
        }
        // Only user_name is wrapped in single quotes, so a null name prints as 'null' while a null
        // user_id or user_org prints as bare null.
        return "RankInfoItem{" +
                "score=" + score +
                ", user_name='" + user_name + '\'' +
                ", user_id=" + user_id +
                ", rank=" + rank +
                ", user_org=" + user_org +
                ", learn_time=" + learn_time +
                ", use_time=" + use_time +
                '}';
    }
}
