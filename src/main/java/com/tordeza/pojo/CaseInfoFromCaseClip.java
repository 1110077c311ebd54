/*
 * Describes one case entry: its identity, display data, difficulty, learning progress and purchase
 * times, following the keys in the sample above. Every field has a plain getter and setter, and
 * toString lists all eleven fields.
 */
package com.tordeza.pojo;

public class CaseInfoFromCaseClip {
    /**
     * "case_id": 71,  病例id
     * "case_icon": 病例图标
     * "display_name": "病例: 以困倦无力为主要表现的发作性疾病 感冒",病例名称
     * "specialty_classify_name": "内科",所属科室
     * "difficulty": 1,
     * "scene_disc": "一张床.一个医生.一个病人",
     * "learn_state": 1, 12已完成  1 部分完成  3 放弃    4  进行中  0  未学习
     * "learning_patient_id": 4745,
     * "learn_count": 3,//练习次数
     * "buy_time":1499750751, 购买时间
     * "last_learn_time":  1499750751 最后练习时间
     */

    private int case_id;
    private String case_icon;
    private String display_name;
    private String specialty_classify_name;
    /**
     * difficulty is a bare int with the sample value 1, and no bounds are checked here.
     */
    private int difficulty;
    private String scene_disc;
    /**
     * The learn_state codes are listed above. The default 0 from a missing key coincides with the
     * not-yet-learned code, so an absent state and an unstarted case look the same.
     */
    private int learn_state;
    /**
     * learning_patient_id is kept alongside case_id as a separate number; the sample pairs case 71
     * with 4745, so the two are not interchangeable.
     */
    private int learning_patient_id;
    private int learn_count;
    /**
     * buy_time and last_learn_time are ints holding ten-digit values such as 1499750751 in the
     * sample. Anything scaling them to a finer unit needs a long to avoid overflow past
     * 2147483647.
     */
    private int buy_time;
    private int last_learn_time;

    public int getCase_id() {
        return case_id;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getSpecialty_classify_name() {
        return specialty_classify_name;
    }

    public void setSpecialty_classify_name(String specialty_classify_name) {
        this.specialty_classify_name = specialty_classify_name;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public String getScene_disc() {
        return scene_disc;
    }

    public void setScene_disc(String scene_disc) {
        this.scene_disc = scene_disc;
    }

    public int getLearn_state() {
        return learn_state;
    }

    public void setLearn_state(int learn_state) {
        this.learn_state = learn_state;
    }

    public int getLearning_patient_id() {
        return learning_patient_id;
    }

    public void setLearning_patient_id(int learning_patient_id) {
        this.learning_patient_id = learning_patient_id;
    }

    public int getLearn_count() {
        return learn_count;
    }

    public void setLearn_count(int learn_count) {
        this.learn_count = learn_count;
    }

    public int getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(int buy_time) {
        this.buy_time = buy_time;
    }

    public int getLast_learn_time() {
        return last_learn_time;
    }

    public void setLast_learn_time(int last_learn_time) {
        this.last_learn_time = last_learn_time;
    }

    /**
     * Text fields are quoted and numbers printed raw, giving a single-line dump for logs.
     */
    @Override
    public String toString() {
        return "CaseInfoFromCaseClip{" +
                "case_id=" + case_id +
                ", case_icon='" + case_icon + '\'' +
                ", display_name='" + display_name + '\'' +
                ", specialty_classify_name='" + specialty_classify_name + '\'' +
                ", difficulty=" + difficulty +
                ", scene_disc='" + scene_disc + '\'' +
                ", learn_state=" + learn_state +
                ", learning_patient_id=" + learning_patient_id +
                ", learn_count=" + learn_count +
                ", buy_time=" + buy_time +
                ", last_learn_time=" + last_learn_time +
                '}';
    }
}
