/*
 * Holds the user's challenge history: summary numbers over every activity the user took part in,
 * then one row per activity with the rank and score reached there. All the numbers are ints, so a
 * missing key reads as 0 rather than failing.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * The challenge activities the user took part in, with the user's best results.
 */
public class GetLearnTyrantsHisResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Best rank the user reached in any activity.
         */
        private int best_rank;
        /**
         * Number of times the user took part.
         */
        private int attend_times;
        private int best_score;
        /**
         * Number of times the user ranked first.
         */
        private int champion_times;
        /**
         * One row per activity; this is null if the reply leaves it out, so check it before
         * iterating.
         */
        private List<ActivityListBean> activity_list;

        public int getBest_rank() {
            return best_rank;
        }

        public void setBest_rank(int best_rank) {
            this.best_rank = best_rank;
        }

        public int getAttend_times() {
            return attend_times;
        }

        public void setAttend_times(int attend_times) {
            this.attend_times = attend_times;
        }

        public int getBest_score() {
            return best_score;
        }

        public void setBest_score(int best_score) {
            this.best_score = best_score;
        }

        public int getChampion_times() {
            return champion_times;
        }

        public void setChampion_times(int champion_times) {
            this.champion_times = champion_times;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ActivityListBean> activity_list) {
            this.activity_list = activity_list;
        }

        /**
         * One activity's id and name, with the rank and total score the user reached in it.
         */
        public static class ActivityListBean {
            private String activity_id;
            private String activity_name;
            /**
             * Rank the user ended with in that activity.
             */
            private int rank;
            private int total_score;

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getTotal_score() {
                return total_score;
            }

            public void setTotal_score(int total_score) {
                this.total_score = total_score;
            }
        }
    }
}
