/*
 * Models the reward response after a case is scored. The BaseModel subclass holds a DataModel with
 * ranking, best score, experience gained, completeness, time used, patient score, a grade code and
 * a list of AwardListModel score items. The class-level constants S to SSS name the possible
 * score_grade codes so callers can switch on them rather than on bare numbers.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/*
* 经验奖励-获得评分
* */
public class ExperienceAwardResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called, so getData() needs a null check.
     */
    private DataModel data;

    public void setData(DataModel data) {
        this.data = data;
    }

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int user_ranking;//提交评分前的排名
        private int history_max_score;//最高评分
        private int award_experience;//经验值
        /**
         * Stored as a String, not a number, so arithmetic on it needs parsing first.
         */
        private String case_completeness;//本次经验的完整度
        private int use_time;//完成此病例共用时间
        private int patient_score;//病例评分
        /**
         * Read it together with the constants at the end of the outer class; an unknown code such
         * as 9 matches none of them.
         */
        private int score_grade;//信用等级，对应关系 1->S,2->A,3->B,4->C,5->D,6->F。7->SS，8->SSS
        /**
         * Each AwardListModel adds one named score; nothing here sums the list or checks it
         * against patient_score.
         */
        private List<AwardListModel> award_list;

        public void setUser_ranking(int user_ranking) {
            this.user_ranking = user_ranking;
        }

        public void setHistory_max_score(int history_max_score) {
            this.history_max_score = history_max_score;
        }

        public void setAward_experience(int award_experience) {
            this.award_experience = award_experience;
        }

        public void setCase_completeness(String case_completeness) {
            this.case_completeness = case_completeness;
        }

        public void setUse_time(int use_time) {
            this.use_time = use_time;
        }

        public void setPatient_score(int patient_score) {
            this.patient_score = patient_score;
        }

        public void setScore_grade(int score_grade) {
            this.score_grade = score_grade;
        }

        public void setAward_list(List<AwardListModel> award_list) {
            this.award_list = award_list;
        }

        public int getUser_ranking() {
            return user_ranking;
        }

        public int getHistory_max_score() {
            return history_max_score;
        }

        public int getAward_experience() {
            return award_experience;
        }

        public String getCase_completeness() {
            return case_completeness;
        }

        public int getUse_time() {
            return use_time;
        }

        public int getPatient_score() {
            return patient_score;
        }

        public int getScore_grade() {
            return score_grade;
        }

        public List<AwardListModel> getAward_list() {
            return award_list;
        }

        public static class AwardListModel {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int score;//分数
            private String name;

            public void setScore(int score) {
                this.score = score;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getScore() {
                return score;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Numeric order is not grade order: S is 1, yet SS and SSS are 7 and 8, after F at 6. A
     * comparison such as score_grade < F would therefore leave out SS and SSS, so compare against
     * each named constant instead.
     */
    public static final int S=1;
    public static final int A=2;
    public static final int B=3;
    public static final int C=4;
    public static final int D=5;
    public static final int F=6;
    public static final int SS=7;
    public static final int SSS=8;

}
