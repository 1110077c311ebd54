/*
 * Describes one row of a ranking: the user's id, name and college, their rank and score, their
 * total learning count and their time spent in seconds. Rows are listed inside RankInfoModel and
 * carry no logic beyond setters, getters and toString.
 */
package com.tordeza.pojo;

/**
 *   排行榜item
 */
public class RankInfoItem {

    /**
     * 分数
     */
    private int score;


    /**
     * 名字
     */
    private String user_name;



    /**
     * 用户id
     */
    private int user_id;


    /**
     * 排名
     */
    private int rank;


    /**
     * 学院
     */
    private String user_org;


    /**
     * 总学习次数
     */
    private int learn_time;


    /**
     * 学习用时：秒
     */
    private int use_time;


    public void setScore(int score) {
        this.score = score;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Stored as given; nothing here checks it against the row's position in the list.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUser_org(String user_org) {
        this.user_org = user_org;
    }

    public void setLearn_time(int learn_time) {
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

    public int getUser_id() {
        return user_id;
    }

    public int getRank() {
        return rank;
    }

    public String getUser_org() {
        return user_org;
    }

    public int getLearn_time() {
        return learn_time;
    }

    public int getUse_time() {
        return use_time;
    }

    @Override
    public String toString() {
        // user_name is wrapped in single quotes but user_org is printed bare, so an unset college
        // shows as user_org=null.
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
