/*
 * Describes one learning or exam session as plain ints: its score, mode, case id, start time and
 * duration. It is set field by field and read back through getters, and LearnRecordModel keeps a
 * list of these items.
 */
package com.tordeza.pojo;

/**
 *    学习记录item
 */
public class LearnRecordItem {

    /**
     * 分数
     */
    private int score;

    /**
     * 学习模式：学习 1 或 考试 2
     */
    private int model_type;


    /**
     * 病例id
     */
    private int patient_id;


    /**
     * 学习起始时间，时间戳
     */
    private int begin_time;


    /**
     * 学习用时：秒
     */
    private int use_time;


    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Any int is accepted here; only 1 and 2 are given a meaning in this class.
     */
    public void setModel_type(int model_type) {
        this.model_type = model_type;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }

    public int getScore() {
        return score;
    }

    public int getModel_type() {
        return model_type;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public int getUse_time() {
        return use_time;
    }

    /**
     * Prints all five fields as bare numbers; a field that was never set prints as 0.
     */
    @Override
    public String toString() {
        return "LearnRecordItem{" +
                "score=" + score +
                ", model_type=" + model_type +
                ", patient_id=" + patient_id +
                ", begin_time=" + begin_time +
                ", use_time=" + use_time +
                '}';
    }
}
