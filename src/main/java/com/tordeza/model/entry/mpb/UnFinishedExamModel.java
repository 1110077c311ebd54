package com.tordeza.model.entry.mpb;

/**
 * A local mock exam that was left before the end: its score so far, the counts of right, wrong
 * and undone questions, the time spent, the school and the mode (44 or 180 questions).
 */
public class UnFinishedExamModel {
    private float score;
    private int countRight;
    private int countWrong;
    private int countUndo;
    private long time;
    private Integer schoolId;
    private Integer mode;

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

    public void setCountUndo(int countUndo) {
        this.countUndo = countUndo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }
}
