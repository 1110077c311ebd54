/*
 * Holds one page of the study log on two levels: a list of days, each with its own list of
 * entries, and each entry a content text and a time text.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import java.util.List;

/**
 * One page of the user's study log (/orgstatistics/getUserLogInfoByUserId), grouped by day (day_id,
 * "yyyy-MM-dd"); total counts log entries, not days.
 */
public class GetUserLogInfoResModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Counts entries, not days. With several entries per day it exceeds the number of day
         * groups, so a check for more pages has to compare it with the entries summed over all the
         * days' lists.
         */
        private int total;
        private List<ListBeanX> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One day group; a page lists these, and each holds its day_id and the entries logged that
         * day.
         */
        public static class ListBeanX {
            private String day_id;
            private List<ListBean> list;

            public String getDay_id() {
                return day_id;
            }

            public void setDay_id(String day_id) {
                this.day_id = day_id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One log entry: what was done and when, both as text.
             */
            public static class ListBean {
                private String log_content;
                /**
                 * Time of the entry as text; nothing here parses it.
                 */
                private String log_time;

                public String getLog_content() {
                    return log_content;
                }

                public void setLog_content(String log_content) {
                    this.log_content = log_content;
                }

                public String getLog_time() {
                    return log_time;
                }

                public void setLog_time(String log_time) {
                    this.log_time = log_time;
                }
            }
        }
    }
}
