/*
 * Wraps the estimate page's header row with item type 3, holding the server's patient info plus
 * the case details set afterwards through the setters.
 */
package com.tordeza.adapter;

import com.tordeza.pojo.InfoFlow4Estimate;
import com.tordeza.pojo.PatientBasicInfo;

/**
 * The estimate page's header: the case as the intent named it and the patient as the server did.
 */
public class PatientInfoItem extends ListItem {
    private final PatientBasicInfo patientInfo;
    private String classifyName;
    private String displayName;
    private int difficulty;
    private String image;
    private long rate;
    private int userCount;

    /**
     * Only the patient info is fixed here; names, difficulty, image, rate and user count stay null
     * or 0 until set, and ItemAdapter reads just the two names.
     */
    public PatientInfoItem(InfoFlow4Estimate infoFlow, PatientBasicInfo patientInfo) {
        super(3, infoFlow);
        this.patientInfo = patientInfo;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
