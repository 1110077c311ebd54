/*
 * ORMLite entity for one stored question in table qb_question3. It holds the question's ids, type,
 * text, media references, the user's answer, the reference answer and analysis, plus a display
 * flag and a submission flag. Each annotated field becomes a column named after the field unless
 * columnName says otherwise, so the String constants near the end name real columns and can be
 * passed to query builders. The database assigns id, while callers set sort_id and
 * first_title_number. Int constants name the question-type and solution-type codes.
 */
package com.tordeza.questionbank.model.entry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**问题表*/
@DatabaseTable(tableName = "qb_question3")
public class QuestionEntry{
    /**排列的id*/
    @DatabaseField
    private int sort_id;
    /**资源id*/
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    /**问题id*/
    @DatabaseField
    private String question_id;
    /**问题类型*/
    @DatabaseField
    private int question_type;
    /**一级编号*/
    @DatabaseField
    private int first_title_number;
    /**问题主干*/
    @DatabaseField
    private String question_stem;
    /**问题*/
    @DatabaseField
    private String question_problem;
    /**我的答案*/
    @DatabaseField
    private String my_answer;
    /**我的选项id*/
    @DatabaseField
    private String my_answer_id;
    /** 知识点*/
    @DatabaseField
    private String question_exam_point;
    /**答案解析*/
    @DatabaseField
    private String question_answer_analysis;
    /**答案*/
    @DatabaseField
    private String question_answer;
    /**问题状态*/
    @DatabaseField
    private int question_status;

    /**
     * Media references for the stem and the problem are stored as plain strings, and nothing here
     * checks their format.
     */
    @DatabaseField
    private String question_stem_pic;
    @DatabaseField
    private String question_stem_music;
    @DatabaseField
    private String question_problem_pic;
    @DatabaseField
    private String question_problem_music;
    /**
     * Starts false, as does submit_status, until a setter or a loaded row changes it.
     */
    @DatabaseField
    private boolean show_question_describe;
    /**
     * Kept separate from my_answer, so an answer can be stored locally while this flag still reads
     * false.
     */
    @DatabaseField
    private boolean submit_status;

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

    public boolean isShow_question_describe() {
        return show_question_describe;
    }

    public void setShow_question_describe(boolean show_question_describe) {
        this.show_question_describe = show_question_describe;
    }

    public boolean isSubmit_status() {
        return submit_status;
    }

    public void setSubmit_status(boolean submit_status) {
        this.submit_status = submit_status;
    }

    /**
     * Stays 0 on a new object until ORMLite inserts it, because generatedId lets the database
     * choose the value and ORMLite writes it back.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Ordering value set by the caller, independent of the generated id.
     */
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

    /**
     * Holds the answer text, while the chosen option id is tracked separately in my_answer_id.
     */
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

    public String getQuestion_answer() {
        return question_answer;
    }

    public void setQuestion_answer(String question_answer) {
        this.question_answer = question_answer;
    }

    public int getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(int question_status) {
        this.question_status = question_status;
    }

    /**问题类型*/
    public static final int QUESTION_TYPE_A1 = 1;
    /**
     * Type codes run from 1 to 5 with no gaps, and A3 and A4 share code 3.
     */
    public static final int QUESTION_TYPE_A2 = 2;
    public static final int QUESTION_TYPE_A3_A4 = 3;

    public static final int QUESTION_TYPE_B = 4;
    public static final int QUESTION_TYPE_X = 5;
    /**
     * Each string equals a field name, and ORMLite uses that name as the column name because none
     * of these fields sets columnName, so the strings work in where and orderBy clauses.
     */
    public static final String FIRST_TITLE_NUMBER = "first_title_number";
    public static final String QUESTION_SORT_ID = "sort_id";
    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_TYPE = "question_type";
    /**
     * These are the Strings "1" and "2", unlike the int codes around them, so callers must compare
     * them with equals.
     */
    public static final String CLASSIFY_TOPIC = "1";
    public static final String CLASSIFY_ANSWER = "2";

    /**
     * Solution-type codes reuse the values 1 and 2 that QUESTION_TYPE_A1 and A2 also use, so the
     * two sets cannot be told apart by value alone.
     */
    public static final int SOLUTION_TYPE_SINGLE = 1;
    public static final int SOLUTION_TYPE_MULTIPLE = 2;

}
