/*
 * Describes one case as listed in the case store: id, title, specialty, icon, difficulty, average
 * correct rate, user count, uploader details, mark, type, a key, and author and complaint text.
 * Every method except toString is a getter or setter that passes its value through unchanged.
 * toString first lets PatchProxy supply the result when the static changeQuickRedirect is set and
 * PatchProxy.isSupport agrees.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseInfoFromCaseStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_title() {
        return author_title;
    }

    public void setAuthor_title(String author_title) {
        this.author_title = author_title;
    }

    public String getCase_complaint() {
        return case_complaint;
    }

    public void setCase_complaint(String case_complaint) {
        this.case_complaint = case_complaint;
    }

    /**
     * The class does not override equals or hashCode, so two instances with the same key are still
     * unequal under equals and in a HashSet; any removal of duplicates by key is up to the caller.
     */
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    /**
     * Any int set here is returned as is; no range check is applied.
     */
    public int getCase_mark() {
        return case_mark;
    }

    public void setCase_mark(int case_mark) {
        this.case_mark = case_mark;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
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

    public String getCase_icon() {
        return case_icon;
    }

    public void setCase_icon(String case_icon) {
        this.case_icon = case_icon;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * A rate of 0 is stored like any other float; a caller that shows the pending state described
     * in the field comment must test for 0 itself.
     */
    public float getCase_rate() {
        return case_rate;
    }

    public void setCase_rate(float case_rate) {
        this.case_rate = case_rate;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_icon() {
        return owner_icon;
    }

    public void setOwner_icon(String owner_icon) {
        this.owner_icon = owner_icon;
    }

    public String getOwner_org() {
        return owner_org;
    }

    public void setOwner_org(String owner_org) {
        this.owner_org = owner_org;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    /** 病例id */
    private String case_id;
    /** 病例标题 */
    private String display_name;
    /** 专业分类 */
    private String specialty_classify_name;
    /** 病例小图地址 */
    private String case_icon;
    /** 难度等级 */
    private int difficulty;
    /** 附上完成病例的平均做对率，0可表示无人做，需要显示为待定 */
    private float case_rate;
    /** 用户数量 */
    private int user_count;
    /** 病例上传者图标 */
    private String owner_icon;
    /** 病例上传者所在医院 */
    private String owner_org;
    /** 病例上传者姓名 */
    private String owner_name;
    /** 病例标签，只可能为0-2，参考安卓给的病例标签id */
    private int case_mark;
    /** 是病例类型值 ， case_type:病例类型 0。诊断 1、投票*/
    private int case_type;
    /**
     * 只作去重用
     */
    private int key;
    /**
     * author_name, author_title and case_complaint have no field comments and, unlike the fields
     * above them, are not part of toString.
     */
    private String author_name;
    private String author_title;
    private String case_complaint;

    @Override
    public String toString() {
        // When PatchProxy takes the call, its string is returned instead of the one built below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5396)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5396);
        }
        // Prints case_id unquoted and the other strings in single quotes; a null string field
        // prints as 'null'.
        return "CaseInfoFromCaseStore{" +
                "case_id=" + case_id +
                ", display_name='" + display_name + '\'' +
                ", specialty_classify_name='" + specialty_classify_name + '\'' +
                ", case_icon='" + case_icon + '\'' +
                ", difficulty=" + difficulty +
                ", case_rate=" + case_rate +
                ", user_count=" + user_count +
                ", owner_name='" + owner_name + '\'' +
                ", owner_icon='" + owner_icon + '\'' +
                ", owner_org='" + owner_org + '\'' +
                ", case_mark=" + case_mark +
                ", key=" + key +
                '}';
    }
}
