package com.tordeza.model.entry.mpb;

import com.tordeza.model.entry.CommitExamDetailsModel;

import java.util.List;

/**
 * Result of one local mock exam, scored from its mqb_exam_detail rows: the score, the counts of
 * right, wrong and undone questions, and the details as they are submitted to the server.
 */
public class SelfExaminationResultModel {
    private long examId;
    private float score;
    private int countRight;
    private int countWrong;
    private int countUndo;
    private List<CommitExamDetailsModel> details;

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getCountRight() {
        return countRight;
    }

    public void setCountRight(int countRight) {
        this.countRight = countRight;
    }

    public int getCountWrong() {
        return countWrong;
    }

    public void setCountWrong(int countWrong) {
        this.countWrong = countWrong;
    }

    public int getCountUndo() {
        return countUndo;
    }

    public void setCountUndo(int countUndo) {
        this.countUndo = countUndo;
    }

    public List<CommitExamDetailsModel> getDetails() {
        return details;
    }

    public void setDetails(List<CommitExamDetailsModel> details) {
        this.details = details;
    }
}
