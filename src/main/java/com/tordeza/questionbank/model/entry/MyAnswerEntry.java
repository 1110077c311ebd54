package com.tordeza.questionbank.model.entry;

/**
 * One answer of the user to a question of the paper: the chosen option letters and the ids of
 * those options (comma-joined for a multiple choice). Sent in a batch to /batchSubmitAnswer.
 */
public class MyAnswerEntry {
    private String question_id;
    private String my_answer;
    private String answer_id;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getMy_answer() {
        return my_answer;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
