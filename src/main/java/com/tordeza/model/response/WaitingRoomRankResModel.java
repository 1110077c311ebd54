/*
 * Splits the rank into the signed-in user's entry (UserRankBean) and the list of others
 * (RankListBean), read as data → user_rank and data → rank_list. Both beans carry the user id,
 * avatar, name, real name and title. Only a list entry has a numeric rank_id and a case_id, and
 * only the user's own entry has rank_name as text. Each level stays null unless set and rank_list
 * can be empty, so a caller checks both before showing either part.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The waiting-room rank of the self-test (/casetest/queryRankList): the signed-in user's own place
 * (user_rank, rank_name is its text) and the ranked users, each with the case (case_id) they can be
 * challenged on.
 */
public class WaitingRoomRankResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The caller's own row, held apart from rank_list; whether the user also appears in the
         * list is not settled here.
         */
        private UserRankBean user_rank;
        /**
         * Kept in the order received; this class does not sort by rank_id.
         */
        private List<RankListBean> rank_list;

        public UserRankBean getUser_rank() {
            return user_rank;
        }

        public void setUser_rank(UserRankBean user_rank) {
            this.user_rank = user_rank;
        }

        public List<RankListBean> getRank_list() {
            return rank_list;
        }

        public void setRank_list(List<RankListBean> rank_list) {
            this.rank_list = rank_list;
        }

        public static class UserRankBean {
            private String user_id;
            private String user_avatar;
            /**
             * user_name and user_realname are two separate names, and either may be null; the
             * class picks neither for display.
             */
            private String user_name;
            private String user_realname;
            /**
             * Title text of the user, stored separately from the rank.
             */
            private String title_name;
            /**
             * Text of the user's place, not a number, so it cannot be compared or sorted
             * numerically the way rank_id can.
             */
            private String rank_name;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_realname() {
                return user_realname;
            }

            public void setUser_realname(String user_realname) {
                this.user_realname = user_realname;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public String getRank_name() {
                return rank_name;
            }

            public void setRank_name(String rank_name) {
                this.rank_name = rank_name;
            }
        }

        public static class RankListBean {
            /**
             * Numeric place of this entry, an int unlike rank_name of the own entry, so list
             * entries can be compared by it.
             */
            private int rank_id;
            private String user_id;
            private String user_avatar;
            private String user_name;
            private String user_realname;
            private String title_name;
            /**
             * The case to challenge this user on, a String id passed on as is; it stays null when
             * never set.
             */
            private String case_id;

            public int getRank_id() {
                return rank_id;
            }

            public void setRank_id(int rank_id) {
                this.rank_id = rank_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_realname() {
                return user_realname;
            }

            public void setUser_realname(String user_realname) {
                this.user_realname = user_realname;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public String getCase_id() {
                return case_id;
            }

            public void setCase_id(String case_id) {
                this.case_id = case_id;
            }
        }
    }
}
