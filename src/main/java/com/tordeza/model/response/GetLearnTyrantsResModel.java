/*
 * Holds one activity's leaderboard: its name and number of players, the signed-in user's own score
 * and rank, and a list of ranked entries with each player's id, name, avatar, score and rank. The
 * user's own result is a separate object, so it is available whether or not the user appears among
 * the listed entries.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The ranking of a challenge activity, with the signed-in user's own result.
 */
public class GetLearnTyrantsResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String activity_name;
        /**
         * Number of users who took part in the activity.
         */
        private int attend_cnt;
        /**
         * The signed-in user's own score and rank; this is null if the reply leaves it out.
         */
        private UserResultInfoBean user_result_info;
        /**
         * Ranked entries; each carries its own rank, so the displayed rank does not have to be
         * inferred from list position.
         */
        private List<RankInfoBean> rank_info;

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public int getAttend_cnt() {
            return attend_cnt;
        }

        public void setAttend_cnt(int attend_cnt) {
            this.attend_cnt = attend_cnt;
        }

        public UserResultInfoBean getUser_result_info() {
            return user_result_info;
        }

        public void setUser_result_info(UserResultInfoBean user_result_info) {
            this.user_result_info = user_result_info;
        }

        public List<RankInfoBean> getRank_info() {
            return rank_info;
        }

        public void setRank_info(List<RankInfoBean> rank_info) {
            this.rank_info = rank_info;
        }

        /**
         * Holds only score and rank; the user's name and avatar are not repeated here.
         */
        public static class UserResultInfoBean {
            private int total_score;
            private int rank;

            public int getTotal_score() {
                return total_score;
            }

            public void setTotal_score(int total_score) {
                this.total_score = total_score;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }

        /**
         * One leaderboard entry: who the player is, by id, name and avatar, plus their total score
         * and rank.
         */
        public static class RankInfoBean {
            /**
             * Id of the listed user; comparing it with the signed-in user's id finds that user's
             * own entry in the list.
             */
            private String user_id;
            private String user_name;
            private String user_avatar;
            private int total_score;
            private int rank;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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

            public int getTotal_score() {
                return total_score;
            }

            public void setTotal_score(int total_score) {
                this.total_score = total_score;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}
