/*
 * Summarises a user's learning history: a session count, the best score and the list of
 * LearnRecordItem entries. The count and best score are set directly and are not computed from the
 * list in this class.
 */
package com.tordeza.pojo;

import java.util.List;

/**
 *   学习记录
 */
public class LearnRecordModel {

    /**
     * 学习次数
     */
    private int learn_count;


    /**
     * 最好成绩
     */
    private int top_score;

    /**
     * 考试/学习记录数组
     */
    private List<LearnRecordItem> record;


    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    public void setTop_score(int top_score) {
        this.top_score = top_score;
    }

    public void setRecord(List<LearnRecordItem> record) {
        this.record = record;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public int getTop_score() {
        return top_score;
    }

    public List<LearnRecordItem> getRecord() {
        return record;
    }

    /**
     * The list is printed through each item's own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "LearnRecordModel{" +
                "learn_count=" + learn_count +
                ", top_score=" + top_score +
                ", record=" + record +
                '}';
    }
}
