/*
 * Holds the basic information returned for one case: picture, specialty, name, score, creation
 * timestamp, patient_disc text, case id and duration in days. Each field has a plain setter and
 * getter with no checks, so values are kept exactly as received. Int fields that were never set
 * read as 0. toString lists all eight fields in declaration order.
 */
package com.tordeza.pojo;

/**
 * 获取病例基本信息返回
 */
public class PatientBasicInfo {

    /**
     * 头像 pic_url
     */
    private String icon;

    /**
     * 专科信息
     */
    private String specialty_classify_name;

    /**
     * 病例名
     */
    private String name;

    /**
     * 分数
     */
    private int score;

    /**
     * 时间戳
     */
    private int create_time;

    /**
     * Stored and returned like the other strings; null until set.
     */
    private String patient_disc;

    /**
     * 病例id
     */
    private int case_id;

    /**
     * 病程：天数
     */
    private int cure_time;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSpecialty_classify_name(String specialty_classify_name) {
        this.specialty_classify_name = specialty_classify_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * The timestamp is kept as an int exactly as given; this class does not convert it.
     */
    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setPatient_disc(String patient_disc) {
        this.patient_disc = patient_disc;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }

    public void setCure_time(int cure_time) {
        this.cure_time = cure_time;
    }

    public String getIcon() {
        return icon;
    }

    public String getSpecialty_classify_name() {
        return specialty_classify_name;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getPatient_disc() {
        return patient_disc;
    }

    public int getCase_id() {
        return case_id;
    }

    public int getCure_time() {
        return cure_time;
    }

    /**
     * String fields are wrapped in single quotes and numbers are printed bare, so an unset name
     * appears as name='null'.
     */
    @Override
    public String toString() {
        return "PatientBasicInfo{" +
                "icon='" + icon + '\'' +
                ", specialty_classify_name='" + specialty_classify_name + '\'' +
                ", name='" + name + '\'' +
                ", score=" + score +
                ", create_time=" + create_time +
                ", patient_disc='" + patient_disc + '\'' +
                ", case_id=" + case_id +
                ", cure_time=" + cure_time +
                '}';
    }
}
