/*
 * Records the result of one finished test: question count, school, credit score, time spent,
 * finish timestamp, school and national rank and the previous score. It implements Serializable,
 * so an item can be written to and read from a byte stream. Beyond that it only holds values
 * through setters and getters.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TestingHisRecordItem implements Serializable {
    /**
     * Static, so it is not part of an item's serialized state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed version id: keeping it unchanged lets streams written earlier still be read after
     * fields are added, while changing it makes those reads throw InvalidClassException.
     */
    private static final long serialVersionUID = -1028966104404164705L;

    private long id;
    /**
     * 题的数量
     */
    private int total;
    /**
     * 学校id
     */
    private int schoolId;
    /**
     * 学校名称
     */
    private String schoolName;
    /**
     * 学分
     */
    private float score;
    /**
     * 测试耗时
     */
    private long consumeTime;
    /**
     * 测试完当前时间戳
     */
    private long finishTime;
    /**
     * 学校排名
     */
    private int schoolRank;
    /**
     * 全国排名
     */
    private int nationalRank;
    /**
     * 上次分数
     */
    private float prevScore;

    public void setId(long id) {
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

    public void setSchoolRank(int schoolRank) {
        this.schoolRank = schoolRank;
    }

    public void setNationalRank(int nationalRank) {
        this.nationalRank = nationalRank;
    }

    /**
     * score and prevScore are both float, so the change between two tests is score minus
     * prevScore, for example 85.5 - 80.0 = 5.5; nothing here computes it.
     */
    public void setPrevScore(float prevScore) {
        this.prevScore = prevScore;
    }

    public long getId() {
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

    public int getSchoolRank() {
        return schoolRank;
    }

    public int getNationalRank() {
        return nationalRank;
    }

    public float getPrevScore() {
        return prevScore;
    }
}
