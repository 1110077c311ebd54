/*
 * Holds a ranking: the current user's own position and the list of RankInfoItem rows.
 */
package com.tordeza.pojo;

import java.util.List;

/**
 *   排行榜
 */
public class RankInfoModel {

    /**
     * 用户排名
     */
    private int user_rank;


    /**
     * 排名列表
     */
    private List<RankInfoItem> list;



    /**
     * Set on its own, not derived from the list.
     */
    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

    public void setList(List<RankInfoItem> list) {
        this.list = list;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public List<RankInfoItem> getList() {
        return list;
    }


    /**
     * The list is printed through each item's toString.
     */
    @Override
    public String toString() {
        return "RankInfoModel{" +
                "user_rank=" + user_rank +
                ", list=" + list +
                '}';
    }
}
