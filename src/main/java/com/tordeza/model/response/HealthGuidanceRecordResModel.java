/*
 * Holds a response that is a list of question records. Each DataBean bundles a question's text,
 * picture, music and movie strings, the answer id and answer text, an analysis, a score weight,
 * the user's own answer and a list of AnswerDataListBean choices. AnswerDataListBean links back to
 * its question only through its own question_id string. Its selected boolean is the only
 * non-string choice field and reads false until a caller sets it.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HealthGuidanceRecordResModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * question_index is an int that defaults to 0, while question_id is a string, so position
         * and identity live in separate fields.
         */
        private int question_index;
        private String question_id;
        private String question_problem;
        private String question_problem_pic;
        private String question_problem_music;
        private String question_problem_movie;
        /**
         * question_answer_id and question_my_answer are both plain strings, and nothing here
         * compares them, so judging an answer is left to callers.
         */
        private String question_answer_id;
        private String question_answer;
        private String question_answer_analysis;
        /**
         * Integer weight with no range check; it is 0 when unset.
         */
        private int score_weight;
        private String question_my_answer;
        /**
         * The choice list is held by reference, and nothing here checks that each entry's
         * question_id matches this record's.
         */
        private List<AnswerDataListBean> answerDataList;

        public int getQuestion_index() {
            return question_index;
        }

        public void setQuestion_index(int question_index) {
            this.question_index = question_index;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_problem() {
            return question_problem;
        }

        public void setQuestion_problem(String question_problem) {
            this.question_problem = question_problem;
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

        public String getQuestion_problem_movie() {
            return question_problem_movie;
        }

        public void setQuestion_problem_movie(String question_problem_movie) {
            this.question_problem_movie = question_problem_movie;
        }

        public String getQuestion_answer_id() {
            return question_answer_id;
        }

        public void setQuestion_answer_id(String question_answer_id) {
            this.question_answer_id = question_answer_id;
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

        public int getScore_weight() {
            return score_weight;
        }

        public void setScore_weight(int score_weight) {
            this.score_weight = score_weight;
        }

        public String getQuestion_my_answer() {
            return question_my_answer;
        }

        public void setQuestion_my_answer(String question_my_answer) {
            this.question_my_answer = question_my_answer;
        }

        public List<AnswerDataListBean> getAnswerDataList() {
            return answerDataList;
        }

        public void setAnswerDataList(List<AnswerDataListBean> answerDataList) {
            this.answerDataList = answerDataList;
        }

    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * HealthGuidanceRecordResModel.AnswerDataListBean.
     */
    public static class AnswerDataListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String answer_id;
        private String question_id;
        private String choose_content;
        private String choose_pic;
        /**
         * choose_item, choose_content and choose_pic are independent strings with no fallback from
         * one to another.
         */
        private String choose_item;
        /**
         * Mutable selection flag; setSelected does not clear other choices, so keeping one
         * selection per question is the caller's job.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
