/*
 * Holds the final result of an exam: ids, a total, school name and id, score, times, school and
 * national rank, and a previous score. Every field is a primitive or a String with a plain setter
 * and getter, and nothing relates the fields to one another.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 考试最终结果实体类
 */
public class ExamResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private int total;
    private int schoolId;
    private String schoolName;
    /**
     * The score is a float, so fractional scores are kept. prevScore uses the same type, so the
     * two can be compared directly.
     */
    private float score;
    /**
     * These two times are longs, and this class fixes no unit for them.
     */
    private long consumeTime;
    private long finishTime;
    /**
     * The ranks are longs, while total and schoolId are ints. They read 0 when the source omits
     * them.
     */
    private long schoolRank;
    private long nationalRank;
    private float prevScore;

    public void setId(int id) {
        this.id = id;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setConsumeTime(long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setSchoolRank(long schoolRank) {
        this.schoolRank = schoolRank;
    }

    public void setNationalRank(long nationalRank) {
        this.nationalRank = nationalRank;
    }

    public void setPrevScore(float prevScore) {
        this.prevScore = prevScore;
    }

    public int getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public float getScore() {
        return score;
    }

    public long getConsumeTime() {
        return consumeTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getSchoolRank() {
        return schoolRank;
    }

    public long getNationalRank() {
        return nationalRank;
    }

    public float getPrevScore() {
        return prevScore;
    }


}
