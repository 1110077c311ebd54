/*
 * Serializable record for one patient in a list: icon, specialty name, name, score, creation time,
 * description, case id and cure time. Setters store values as given, and toString prints all eight
 * fields for logs.
 */
package com.tordeza.model.entry;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 病患列表信息，病患基本信息实体类
 */
public class PatientBasicInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID lets serialized instances be read back after compatible edits to
     * this class.
     */
    private static final long serialVersionUID = -5716418314786712014L;
    private String icon;
    private String specialty_classify_name;
    private String name;
    private int score;
    /**
     * create_time and cure_time are ints here, while CaseMngCaseInfo stores its create_time as a
     * String.
     */
    private int create_time;
    private String patient_disc;
    private int case_id;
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

    @Override
    public String toString() {
        // Unless the call is dispatched through PatchProxy, this prints the fields in declaration
        // order and wraps the String ones in single quotes.
        return changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5413)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5413)
                : "PatientBasicInfo{" +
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
