/*
 * Describes one case in a case management list: id, review state, icon, name, specialty, complaint
 * count, points, level and creation time, each commented inline. Every field has a plain getter
 * and setter, and toString prints all nine.
 */
package com.tordeza.pojo;

public class CaseMngCaseInfo {

    private int case_id;//病例id
    /**
     * The default 0 from a missing case_state equals the under-review code listed beside it, so
     * absence cannot be told apart from that state.
     */
    private int case_state;//病例状态：0，审核中；1，被驳回；2，审核通过；3，已下架；4已上架'
    private String icon;//病例缩略图
    private String display_name;//病例名称
    private String specialty_classify_name;//所属专科
    /**
     * complained holds a count as a String, so callers must parse it, e.g. with Integer.parseInt,
     * before comparing or summing. A null or non-numeric value throws NumberFormatException there.
     */
    private String complained;// 被申诉次数
    private int mark;// 积分
    private int level;//用户等级
    /**
     * create_time is kept as text, not a number, so ordering by it depends on the string's format.
     */
    private String create_time;//创建时间

    public int getCase_id() {
        return case_id;
    }

    public void setCase_id(int case_id) {
        this.case_id = case_id;
    }

    public int getCase_state() {
        return case_state;
    }

    public void setCase_state(int case_state) {
        this.case_state = case_state;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getComplained() {
        return complained;
    }

    public void setComplained(String complained) {
        this.complained = complained;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public String toString() {
        return "CaseMngCaseInfo{" +
                "case_id=" + case_id +
                ", case_state=" + case_state +
                ", icon='" + icon + '\'' +
                ", display_name='" + display_name + '\'' +
                ", specialty_classify_name='" + specialty_classify_name + '\'' +
                ", complained='" + complained + '\'' +
                ", mark=" + mark +
                ", level=" + level +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
