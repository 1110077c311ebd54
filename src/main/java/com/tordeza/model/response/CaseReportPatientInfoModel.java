/*
 * Holds the patient details of a case report and implements Android's Parcelable so they can be
 * passed between components. writeToParcel writes the gender as an int and then the three strings
 * in a fixed order. The protected Parcel constructor reads them back in that same order, and
 * CREATOR reaches that constructor through CaseReportPatientInfoModelCreator. Adding, removing or
 * reordering a field therefore needs matching edits in both places, otherwise later reads pick up
 * the wrong values.
 */
package com.tordeza.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseReportPatientInfoModel implements Parcelable {
    /**
     * Robust hot-patch hook. writeToParcel checks it before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int patient_gender;
    private String patient_main_illness;
    /**
     * patient_age is a String rather than a number, so it is written and read with writeString and
     * readString.
     */
    private String patient_age;
    private String patient_hospitalized_record;

    public int getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(int patient_gender) {
        this.patient_gender = patient_gender;
    }

    public String getPatient_main_illness() {
        return patient_main_illness;
    }

    public void setPatient_main_illness(String patient_main_illness) {
        this.patient_main_illness = patient_main_illness;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public String getPatient_hospitalized_record() {
        return patient_hospitalized_record;
    }

    public void setPatient_hospitalized_record(String patient_hospitalized_record) {
        this.patient_hospitalized_record = patient_hospitalized_record;
    }

    /**
     * Leaves gender at 0 and the strings null, for callers that fill the fields through the
     * setters.
     */
    public CaseReportPatientInfoModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0, which tells Android the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a Robust patch has installed changeQuickRedirect and supports this method, the
        // patched code runs instead and the original body is skipped.
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5441)) {
            PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5441);
            return;
        }
        dest.writeInt(this.patient_gender);
        // Parcel accepts null strings here and readString returns null for them, so unset strings
        // come back as null.
        dest.writeString(this.patient_main_illness);
        dest.writeString(this.patient_age);
        dest.writeString(this.patient_hospitalized_record);
    }

    /**
     * Must read in exactly the order writeToParcel writes: the int first, then illness, age and
     * hospitalized record.
     */
    protected CaseReportPatientInfoModel(Parcel in) {
        this.patient_gender = in.readInt();
        this.patient_main_illness = in.readString();
        this.patient_age = in.readString();
        this.patient_hospitalized_record = in.readString();
    }

    /**
     * Android finds a Parcelable's creator through this public static CREATOR field, so the
     * field's name and modifiers must stay as they are.
     */
    public static final Creator<CaseReportPatientInfoModel> CREATOR = new CaseReportPatientInfoModelCreator();
}
