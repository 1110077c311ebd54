/*
 * Holds a question-preview response as plain data. The model wraps one DataBean with per-group
 * counts and type codes, a paper_choose_mode, a question_total and an exam_list of ExamListBean
 * questions. Each question has its own answer_list of AnswerListBean options. No method computes
 * or validates anything, since each accessor reads or writes one field. The two question classes
 * declare Serializable themselves, so a single question with its options can be serialized without
 * its DataBean.
 */
package com.tordeza.questionbank.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * 描述：试题预览
 * <p/>
 */

public class QuestionListModel extends BaseModel {
    /**
     * Static, so one slot of the Robust library's redirect type is shared by every instance; none
     * of the accessors in this class consult it, so they always run their plain bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called, and getData returns it as stored, so callers must check it
     * before reading the nested counts or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can exist without a QuestionListModel instance; unlike the two
     * question classes inside it, it is not Serializable.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The four *_cnt fields are independent ints that default to 0; nothing here checks that
         * they add up to question_total or to the size of exam_list.
         */
        private int a1a2_cnt;
        private int a3a4_cnt;
        private int b_cnt;
        private int x_cnt;
        /**
         * Type codes paired by name with the counts above, such as a1a2_cnt with a1a2_type; the
         * class gives them no meaning or range.
         */
        private int a1a2_type;
        private int a3a4_type;
        private int b_type;
        private int x_type;
        private int paper_choose_mode;
        /**
         * Stored as set, not derived: with three questions in exam_list and question_total never
         * set, getQuestion_total still returns 0.
         */
        private int question_total;
        /**
         * Null until setExam_list; an empty list and a null list are both possible and are kept
         * distinct.
         */
        private List<ExamListBean> exam_list;

        public int getA1a2_cnt() {
            return a1a2_cnt;
        }

        public void setA1a2_cnt(int a1a2_cnt) {
            this.a1a2_cnt = a1a2_cnt;
        }

        public int getA3a4_cnt() {
            return a3a4_cnt;
        }

        public void setA3a4_cnt(int a3a4_cnt) {
            this.a3a4_cnt = a3a4_cnt;
        }

        public int getB_cnt() {
            return b_cnt;
        }

        public void setB_cnt(int b_cnt) {
            this.b_cnt = b_cnt;
        }

        public int getX_cnt() {
            return x_cnt;
        }

        public void setX_cnt(int x_cnt) {
            this.x_cnt = x_cnt;
        }

        public int getA1a2_type() {
            return a1a2_type;
        }

        public void setA1a2_type(int a1a2_type) {
            this.a1a2_type = a1a2_type;
        }

        public int getA3a4_type() {
            return a3a4_type;
        }

        public void setA3a4_type(int a3a4_type) {
            this.a3a4_type = a3a4_type;
        }

        public int getB_type() {
            return b_type;
        }

        public void setB_type(int b_type) {
            this.b_type = b_type;
        }

        public int getX_type() {
            return x_type;
        }

        public void setX_type(int x_type) {
            this.x_type = x_type;
        }

        public int getPaper_choose_mode() {
            return paper_choose_mode;
        }

        public void setPaper_choose_mode(int paper_choose_mode) {
            this.paper_choose_mode = paper_choose_mode;
        }

        public int getQuestion_total() {
            return question_total;
        }

        public void setQuestion_total(int question_total) {
            this.question_total = question_total;
        }

        public List<ExamListBean> getExam_list() {
            return exam_list;
        }

        /**
         * Stores the caller's list reference without copying it, and getExam_list returns that
         * same object, so later adds or removals by either side show up here.
         */
        public void setExam_list(List<ExamListBean> exam_list) {
            this.exam_list = exam_list;
        }

        /**
         * Serializing a question also writes its answer_list, so the List put there and every
         * element in it must be serializable for that to succeed.
         */
        public static class ExamListBean implements Serializable {
            /**
             * Java serialization never writes static fields, so this slot is not part of a
             * serialized question.
             */
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * With no serialVersionUID declared, Java computes one from the class structure, so
             * adding or renaming a field makes earlier serialized questions unreadable.
             */
            private int first_title_number;
            /**
             * String fields default to null and int fields such as question_type, sort_id and
             * question_status default to 0, so an unset int cannot be told apart from a real 0.
             */
            private String question_id;
            private int question_type;
            private String question_stem;
            private String question_problem;
            /**
             * my_answer and my_answer_id are kept apart from question_answer, and nothing here
             * compares them, so judging an answer is left to the caller.
             */
            private String my_answer;
            private String question_exam_point;
            private String question_answer;
            private String question_answer_analysis;
            private int sort_id;
            private String question_stem_pic;
            private String question_stem_music;
            private String question_problem_music;
            private String my_answer_id;
            private String question_problem_pic;
            private int question_status;
            /**
             * Follows the same rules as exam_list: it is null until set and stored by reference
             * without a copy.
             */
            private List<AnswerListBean> answer_list;

            public String getQuestion_stem_pic() {
                return question_stem_pic;
            }

            public void setQuestion_stem_pic(String question_stem_pic) {
                this.question_stem_pic = question_stem_pic;
            }

            public String getQuestion_stem_music() {
                return question_stem_music;
            }

            public void setQuestion_stem_music(String question_stem_music) {
                this.question_stem_music = question_stem_music;
            }

            public String getQuestion_problem_music() {
                return question_problem_music;
            }

            public void setQuestion_problem_music(String question_problem_music) {
                this.question_problem_music = question_problem_music;
            }

            public String getMy_answer_id() {
                return my_answer_id;
            }

            public void setMy_answer_id(String my_answer_id) {
                this.my_answer_id = my_answer_id;
            }

            public String getQuestion_problem_pic() {
                return question_problem_pic;
            }

            public void setQuestion_problem_pic(String question_problem_pic) {
                this.question_problem_pic = question_problem_pic;
            }

            public String getQuestion_answer() {
                return question_answer;
            }

            public void setQuestion_answer(String question_answer) {
                this.question_answer = question_answer;
            }

            public int getSort_id() {
                return sort_id;
            }

            public void setSort_id(int sort_id) {
                this.sort_id = sort_id;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public int getQuestion_type() {
                return question_type;
            }

            public void setQuestion_type(int question_type) {
                this.question_type = question_type;
            }

            public int getFirst_title_number() {
                return first_title_number;
            }

            public void setFirst_title_number(int first_title_number) {
                this.first_title_number = first_title_number;
            }

            public String getQuestion_stem() {
                return question_stem;
            }

            public void setQuestion_stem(String question_stem) {
                this.question_stem = question_stem;
            }

            public String getQuestion_problem() {
                return question_problem;
            }

            public void setQuestion_problem(String question_problem) {
                this.question_problem = question_problem;
            }

            public String getMy_answer() {
                return my_answer;
            }

            public void setMy_answer(String my_answer) {
                this.my_answer = my_answer;
            }

            public String getQuestion_exam_point() {
                return question_exam_point;
            }

            public void setQuestion_exam_point(String question_exam_point) {
                this.question_exam_point = question_exam_point;
            }

            public String getQuestion_answer_analysis() {
                return question_answer_analysis;
            }

            public void setQuestion_answer_analysis(String question_answer_analysis) {
                this.question_answer_analysis = question_answer_analysis;
            }

            public List<AnswerListBean> getAnswer_list() {
                return answer_list;
            }

            public void setAnswer_list(List<AnswerListBean> answer_list) {
                this.answer_list = answer_list;
            }

            public int getQuestion_status() {
                return question_status;
            }

            public void setQuestion_status(int question_status) {
                this.question_status = question_status;
            }

            /**
             * A static nested class, so instances hold no reference to an enclosing
             * ExamListBean and can be created on their own.
             */
            public static class AnswerListBean implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * Nothing here links answer_id to my_answer_id in the enclosing question, so
                 * matching the chosen option is up to the caller.
                 */
                private String answer_id;
                private String choose_type;
                private String choose_content;
                private String choose_pic;

                public String getChoose_pic() {
                    return choose_pic;
                }

                public void setChoose_pic(String choose_pic) {
                    this.choose_pic = choose_pic;
                }

                public String getAnswer_id() {
                    return answer_id;
                }

                public void setAnswer_id(String answer_id) {
                    this.answer_id = answer_id;
                }

                public String getChoose_type() {
                    return choose_type;
                }

                public void setChoose_type(String choose_type) {
                    this.choose_type = choose_type;
                }

                public String getChoose_content() {
                    return choose_content;
                }

                public void setChoose_content(String choose_content) {
                    this.choose_content = choose_content;
                }
            }
        }
    }
}
