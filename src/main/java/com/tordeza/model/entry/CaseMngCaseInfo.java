/*
 * Holds one case record from the case management data as plain fields, each with a getter and
 * setter, and formats them for logs in toString. Nothing is checked: every setter stores its
 * argument as given, so the String fields may be null and the int fields read 0 until they are
 * set.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 病例管理接口，病例信息实体类
 */
public class CaseMngCaseInfo {
    /**
     * This field is static, so every instance shares it. While it is null, toString always builds
     * its own text and never consults PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int case_id;
    private int case_state;
    private String icon;
    private String display_name;
    private String specialty_classify_name;
    private String complained;
    private int mark;
    private int level;
    /**
     * The creation time is kept as a String here, while PatientBasicInfo keeps its create_time as
     * an int.
     */
    private String create_time;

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
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts this call, the text
        // comes from PatchProxy.accessDispatch. Otherwise it lists all nine fields in declaration
        // order and wraps the String ones in single quotes, so a null icon prints as icon='null'.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5397)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5397)
                : "CaseMngCaseInfo{" +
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
