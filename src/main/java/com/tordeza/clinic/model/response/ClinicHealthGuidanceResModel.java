/*
 * Wraps a list of question entries on top of BaseModel. Each DataBean groups the question_*
 * strings, an int index and an int score weight with a list of AnswerDataListBean choices, and
 * each choice carries a boolean selected flag. Nothing here links the choices to the
 * question_answer or question_my_answer strings. The beans only store what callers set, so keeping
 * answers, ids and selected flags consistent is up to the code that uses them.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ClinicHealthGuidanceResModel extends BaseModel {
    /**
     * Robust ChangeQuickRedirect slot; this class and each nested bean have one, and none of them
     * is read or set in this file.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called; getData hands back this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so instances need no enclosing ClinicHealthGuidanceResModel and can
     * be built on their own.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * question_answer
         * question_answer_analysis
         * question_answer_id
         * question_id
         * question_problem
         * question_problem_movie
         * question_problem_pic
         * question_problem_music
         */

        private String question_answer;
        private String question_answer_analysis;
        private String question_answer_id;
        private String question_id;
        private String question_problem;
        private String question_problem_pic;
        private String question_problem_music;
        private String question_problem_movie;
        /**
         * A plain int that reads 0 until set; it is not kept in step with the entry's position in
         * the data list.
         */
        private int question_index;
        /**
         * Stored next to question_answer, but this class never compares it with that field or with
         * the choices' selected flags.
         */
        private String question_my_answer;

        /**
         * An int weight with no range enforced here; it is 0 until set.
         */
        private int score_weight;

        public String getQuestion_my_answer() {
            return question_my_answer;
        }

        public void setQuestion_my_answer(String question_my_answer) {
            this.question_my_answer = question_my_answer;
        }

        public int getScore_weight() {
            return score_weight;
        }

        public void setScore_weight(int score_weight) {
            this.score_weight = score_weight;
        }

        public int getQuestion_index() {
            return question_index;
        }

        public void setQuestion_index(int question_index) {
            this.question_index = question_index;
        }

        public String getQuestion_problem_movie() {
            return question_problem_movie;
        }

        public void setQuestion_problem_movie(String question_problem_movie) {
            this.question_problem_movie = question_problem_movie;
        }

        public String getQuestion_problem() {
            return question_problem;
        }

        public void setQuestion_problem(String question_problem) {
            this.question_problem = question_problem;
        }

        public String getQuestion_answer() {
            return question_answer;
        }

        public void setQuestion_answer(String question_answer) {
            this.question_answer = question_answer;
        }

        public String getQuestion_answer_analysis() {
            return question_answer_analysis;
        }

        public void setQuestion_answer_analysis(String question_answer_analysis) {
            this.question_answer_analysis = question_answer_analysis;
        }

        public String getQuestion_answer_id() {
            return question_answer_id;
        }

        public void setQuestion_answer_id(String question_answer_id) {
            this.question_answer_id = question_answer_id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_problem_pic() {
            return question_problem_pic;
        }

        public void setQuestion_problem_pic(String question_problem_pic) {
            this.question_problem_pic = question_problem_pic;
        }

        public String getQuestion_problem_music() {
            return question_problem_music;
        }

        public void setQuestion_problem_music(String question_problem_music) {
            this.question_problem_music = question_problem_music;
        }

        /**
         * choose_item
         * answer_id
         * question_id
         */

        private List<AnswerDataListBean> answerDataList;

        /**
         * Returns the held choices list, which is null until setAnswerDataList runs.
         */
        public List<AnswerDataListBean> getAnswerDataList() {
            return answerDataList;
        }

        public void setAnswerDataList(List<AnswerDataListBean> answerDataList) {
            this.answerDataList = answerDataList;
        }

        /**
         * A static nested choice entry. Its answer_id and question_id are stored separately from
         * the enclosing DataBean's question_id, so only what the caller sets ties a choice to its
         * question.
         */
        public static class AnswerDataListBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String choose_content;
            private String choose_pic;
            private String choose_item;
            private String answer_id;
            private String question_id;
            /**
             * Defaults to false. Setting it on one choice leaves every other choice in the list
             * unchanged.
             */
            private boolean selected;

            public String getChoose_content() {
                return choose_content;
            }

            public void setChoose_content(String choose_content) {
                this.choose_content = choose_content;
            }

            public String getChoose_pic() {
                return choose_pic;
            }

            public void setChoose_pic(String choose_pic) {
                this.choose_pic = choose_pic;
            }

            public String getChoose_item() {
                return choose_item;
            }

            public void setChoose_item(String choose_item) {
                this.choose_item = choose_item;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
