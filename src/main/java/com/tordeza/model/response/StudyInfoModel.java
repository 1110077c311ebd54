package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;

import java.util.List;

import me.drakeet.multitype.Item;

/**
 * One day's page of the study plan (/study/queryStudyInfo/{page}/, page 0 is today, 1 yesterday...):
 * the articles and calendar entries (study_infos), the recommended cases (case_infos) and the day's
 * counts. Times are in milliseconds. The entries are the list items of StudyPlanActivity themselves.
 */
public class StudyInfoModel extends BaseModel {
    public Data data;

    public static class Data {
        /** The server's today. */
        public long today_time;
        /** The day this page shows. */
        public long current_time;
        /** Entries published that day, and how many of them the user has read. */
        public int renew_count;
        public int have_learn_count;
        public List<StudyInfoItem> study_infos;
        public List<CaseInfoItem> case_infos;

        public List<StudyInfoItem> getStudy_infos() {
            return study_infos;
        }

        public List<CaseInfoItem> getCase_infos() {
            return case_infos;
        }

        /**
         * An entry of the plan; study_type 1 is an article, any other a calendar entry (a short
         * text with an excerpt source that can be liked and shared).
         */
        public static class StudyInfoItem implements Item {
            public String study_plan_id;
            public int study_type;
            public long release_time;
            public String study_column_name;
            public String study_column_url;
            /** 1 exclusive, 2 recommended, 3 original, 4 reprint. */
            public int abstract_type;
            public String abstract_url;
            public String study_plan_title;
            public String study_plan_abstract;
            public String study_plan_content;
            public int comment_count;
            public int if_fabulous;
            public int fabulous_count;
        }

        /**
         * A calendar entry as the plan shows it, with its date parts filled in by the screen.
         */
        public static class StudyCalendarItem implements Item {
            public String study_plan_id;
            public long release_time;
            public String abstract_url;
            public String study_plan_title;
            public String study_plan_abstract;
            public String study_plan_content;
            public int if_fabulous;
            public int fabulous_count;
            public int month;
            public int week;
            public String day;

            public String getStudy_plan_id() {
                return study_plan_id;
            }

            /** Takes the entry's own fields; returns this. */
            public StudyCalendarItem cover(StudyInfoItem item) {
                study_plan_id = item.study_plan_id;
                release_time = item.release_time;
                abstract_url = item.abstract_url;
                study_plan_title = item.study_plan_title;
                study_plan_abstract = item.study_plan_abstract;
                study_plan_content = item.study_plan_content;
                if_fabulous = item.if_fabulous;
                fabulous_count = item.fabulous_count;
                return this;
            }
        }

        /**
         * A recommended case with its price: free_limit 0 normal, 1 free for a limited time, 2 bought;
         * prices in fen, discounts in percent.
         */
        public static class CaseInfoItem implements Item {
            public String case_id;
            public String case_name;
            public String case_icon;
            public String case_complaint;
            public String case_org;
            public String author_name;
            public String author_title;
            public int case_only_display;
            public int free_limit;
            public int buy_point;
            public int buy_discount_point;
            public int point_discount;
            public double case_price;
            public double case_discount_price;
            public double price_discount;
            /** Set by the screen. */
            public String publishTime;

            public int getCase_only_display() {
                return case_only_display;
            }

            public int getFree_limit() {
                return free_limit;
            }

            public int getBuy_point() {
                return buy_point;
            }

            public int getBuy_discount_point() {
                return buy_discount_point;
            }

            public int getPoint_discount() {
                return point_discount;
            }

            public double getCase_price() {
                return case_price;
            }

            public double getCase_discount_price() {
                return case_discount_price;
            }

            public double getPrice_discount() {
                return price_discount;
            }
        }
    }
}
