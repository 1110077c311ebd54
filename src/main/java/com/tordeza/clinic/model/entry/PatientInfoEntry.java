/*
 * Holds one patient case as a Parcelable: identity strings, many int counters, two longs, ids, a
 * score and a string array. Each field has a plain getter and setter. writeToParcel writes all
 * thirty fields in one fixed order, and the protected Parcel constructor reads them back in the
 * same order. CREATOR, a PatientInfoEntryCreator, calls that constructor when a Parcel is
 * unpacked. writeToParcel first offers its call to the Robust PatchProxy.
 */
package com.tordeza.clinic.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PatientInfoEntry implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String message;
    private String patientId;
    private int patientSource;
    /**
     * patientAge is a String while patientSource and patientGender are ints, so they go through
     * writeString and writeInt respectively; changing any field's type means changing both its
     * write call and its read call.
     */
    private String patientAge;
    private int patientGender;
    private String patientName;
    /**
     * No code here relates currentStatusId to totalStatusCount, or any done count to its max
     * count, so values such as a done count above its max are stored and parceled unchanged.
     */
    private int currentStatusId;
    private int totalStatusCount;
    private int inquiryMaxCount;
    private int inquiryDoneCount;
    private int checkMaxCount;
    private int checkDoneCount;
    private int accessoryCheckMaxCount;
    private int accessoryCheckDoneCount;
    private int treatMaxCount;
    private int diagnosticCount;
    private int treatDoneCount;
    private String patientComplaint;
    /**
     * countDown and pregnant_day are longs and travel with writeLong and readLong; reading either
     * with readInt would consume the wrong amount of the parcel and shift every field after it.
     */
    private long countDown;
    private int healthScore;
    private String patientCreateTime;
    private String examId;
    private String matchId;
    private long pregnant_day;
    private int diagnosticIdentityCount;
    private  int diag_type;
    private int guide_num;
    private int patient_state;
    private String [] disposeName;
    private int currentScene;

    public int getPatient_state() {
        return patient_state;
    }

    public void setPatient_state(int patient_state) {
        this.patient_state = patient_state;
    }

    public int getDiag_type() {
        return diag_type;
    }

    public void setDiag_type(int diag_type) {
        this.diag_type = diag_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getPatientSource() {
        return patientSource;
    }

    public void setPatientSource(int patientSource) {
        this.patientSource = patientSource;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getCurrentStatusId() {
        return currentStatusId;
    }

    public void setCurrentStatusId(int currentStatusId) {
        this.currentStatusId = currentStatusId;
    }

    public int getTotalStatusCount() {
        return totalStatusCount;
    }

    public void setTotalStatusCount(int totalStatusCount) {
        this.totalStatusCount = totalStatusCount;
    }

    public int getInquiryMaxCount() {
        return inquiryMaxCount;
    }

    public void setInquiryMaxCount(int inquiryMaxCount) {
        this.inquiryMaxCount = inquiryMaxCount;
    }

    public int getInquiryDoneCount() {
        return inquiryDoneCount;
    }

    public void setInquiryDoneCount(int inquiryDoneCount) {
        this.inquiryDoneCount = inquiryDoneCount;
    }

    public int getCheckMaxCount() {
        return checkMaxCount;
    }

    public void setCheckMaxCount(int checkMaxCount) {
        this.checkMaxCount = checkMaxCount;
    }

    public int getCheckDoneCount() {
        return checkDoneCount;
    }

    public void setCheckDoneCount(int checkDoneCount) {
        this.checkDoneCount = checkDoneCount;
    }

    public int getAccessoryCheckMaxCount() {
        return accessoryCheckMaxCount;
    }

    public void setAccessoryCheckMaxCount(int accessoryCheckMaxCount) {
        this.accessoryCheckMaxCount = accessoryCheckMaxCount;
    }

    public int getAccessoryCheckDoneCount() {
        return accessoryCheckDoneCount;
    }

    public void setAccessoryCheckDoneCount(int accessoryCheckDoneCount) {
        this.accessoryCheckDoneCount = accessoryCheckDoneCount;
    }

    public int getTreatMaxCount() {
        return treatMaxCount;
    }

    public void setTreatMaxCount(int treatMaxCount) {
        this.treatMaxCount = treatMaxCount;
    }

    public int getTreatDoneCount() {
        return treatDoneCount;
    }

    public void setTreatDoneCount(int treatDoneCount) {
        this.treatDoneCount = treatDoneCount;
    }

    public String getPatientComplaint() {
        return patientComplaint;
    }

    public void setPatientComplaint(String patientComplaint) {
        this.patientComplaint = patientComplaint;
    }

    public int getDiagnosticCount() {
        return diagnosticCount;
    }

    public void setDiagnosticCount(int diagnosticCount) {
        this.diagnosticCount = diagnosticCount;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public int getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(int healthScore) {
        this.healthScore = healthScore;
    }

    public String getPatientCreateTime() {
        return patientCreateTime;
    }

    public void setPatientCreateTime(String patientCreateTime) {
        this.patientCreateTime = patientCreateTime;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public long getPregnant_day() {
        return pregnant_day;
    }

    public void setPregnant_day(long pregnant_day) {
        this.pregnant_day = pregnant_day;
    }

    public int getDiagnosticIdentityCount() {
        return diagnosticIdentityCount;
    }

    public void setDiagnosticIdentityCount(int diagnosticIdentityCount) {
        this.diagnosticIdentityCount = diagnosticIdentityCount;
    }

    public int getGuide_num() {
        return guide_num;
    }

    public void setGuide_num(int guide_num) {
        this.guide_num = guide_num;
    }

    public String[] getDisposeName() {
        return disposeName;
    }

    /**
     * Stores the caller's array itself, and the getter returns that same array, so element changes
     * made through either side show up in this entry.
     */
    public void setDisposeName(String[] disposeName) {
        this.disposeName = disposeName;
    }

    public int getCurrentScene() {
        return currentScene;
    }

    public void setCurrentScene(int currentScene) {
        this.currentScene = currentScene;
    }

    public PatientInfoEntry() {
    }

    /**
     * Sets only message; every int and long stays 0 and every other string and the array stay
     * null, which writeToParcel can still write.
     */
    public PatientInfoEntry(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts this call, the
        // dispatched code replaces the whole write below, so nothing from this body reaches dest.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { dest, new Integer(flags) }, this, changeQuickRedirect, false, 896)) {
            PatchProxy.accessDispatchVoid(new Object[] { dest, new Integer(flags) }, this, changeQuickRedirect, false, 896);
            return;
        }

        // The write order is not the declaration order: diagnosticCount comes between
        // treatMaxCount and treatDoneCount, and disposeName comes last, after currentScene. The
        // Parcel constructor copies this sequence exactly, so any new field must be added at the
        // same position on both sides.
        dest.writeString(this.message);
        dest.writeString(this.patientId);
        dest.writeInt(this.patientSource);
        dest.writeString(this.patientAge);
        dest.writeInt(this.patientGender);
        dest.writeString(this.patientName);
        dest.writeInt(this.currentStatusId);
        dest.writeInt(this.totalStatusCount);
        dest.writeInt(this.inquiryMaxCount);
        dest.writeInt(this.inquiryDoneCount);
        dest.writeInt(this.checkMaxCount);
        dest.writeInt(this.checkDoneCount);
        dest.writeInt(this.accessoryCheckMaxCount);
        dest.writeInt(this.accessoryCheckDoneCount);
        dest.writeInt(this.treatMaxCount);
        dest.writeInt(this.diagnosticCount);
        dest.writeInt(this.treatDoneCount);
        dest.writeString(this.patientComplaint);
        dest.writeLong(this.countDown);
        dest.writeInt(this.healthScore);
        dest.writeString(this.patientCreateTime);
        dest.writeString(this.examId);
        dest.writeString(this.matchId);
        dest.writeLong(this.pregnant_day);
        dest.writeInt(this.diagnosticIdentityCount);
        dest.writeInt(this.diag_type);
        dest.writeInt(this.guide_num);
        dest.writeInt(this.patient_state);
        dest.writeInt(this.currentScene);
        // A null array is written as length -1, and createStringArray turns that back into null.
        // An empty array returns as an empty array, so null and empty stay distinct across the
        // trip.
        dest.writeStringArray(this.disposeName);
    }


    /**
     * Mirrors writeToParcel field for field. For example, an entry built with message set and
     * nothing else writes that string, a null patientId, a 0 patientSource and so on, and comes
     * back here with the same message, nulls and zeros.
     */
    protected PatientInfoEntry(Parcel in) {
        this.message = in.readString();
        this.patientId = in.readString();
        this.patientSource = in.readInt();
        this.patientAge = in.readString();
        this.patientGender = in.readInt();
        this.patientName = in.readString();
        this.currentStatusId = in.readInt();
        this.totalStatusCount = in.readInt();
        this.inquiryMaxCount = in.readInt();
        this.inquiryDoneCount = in.readInt();
        this.checkMaxCount = in.readInt();
        this.checkDoneCount = in.readInt();
        this.accessoryCheckMaxCount = in.readInt();
        this.accessoryCheckDoneCount = in.readInt();
        this.treatMaxCount = in.readInt();
        this.diagnosticCount = in.readInt();
        this.treatDoneCount = in.readInt();
        this.patientComplaint = in.readString();
        this.countDown = in.readLong();
        this.healthScore = in.readInt();
        this.patientCreateTime = in.readString();
        this.examId = in.readString();
        this.matchId = in.readString();
        this.pregnant_day = in.readLong();
        this.diagnosticIdentityCount = in.readInt();
        this.diag_type = in.readInt();
        this.guide_num= in.readInt();
        this.patient_state= in.readInt();
        this.currentScene = in.readInt();
        // Read last because writeToParcel writes the array after currentScene.
        this.disposeName = in.createStringArray();
    }

    /**
     * Must stay public, static and named CREATOR, because the framework finds it by that name when
     * unpacking this class.
     */
    public static final Creator<PatientInfoEntry> CREATOR = new PatientInfoEntryCreator();

}
