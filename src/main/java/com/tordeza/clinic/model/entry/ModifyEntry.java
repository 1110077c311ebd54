/*
 * Carries a diagnose id, type and name with two int counts, and moves them between Android
 * components as a Parcelable. writeToParcel flattens the five fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR, a ModifyEntryCreator,
 * is the object Parcel and Bundle look up to reach that constructor. writeToParcel and both
 * creator methods first offer their call to the Robust PatchProxy.
 */
package com.tordeza.clinic.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyEntry implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String diagnoseId;
    private int diagnoseType;
    private String diagnoseName;
    private int supportCount;
    private int removeCount;

    /**
     * Leaves both strings null and all three ints 0; such an instance still parcels, because
     * writeString accepts null and readString gives null back.
     */
    public ModifyEntry() {
    }


    public ModifyEntry(String diagnoseId, int diagnoseType, String diagnoseName, int supportCount, int removeCount) {
        this.diagnoseId = diagnoseId;
        this.diagnoseType = diagnoseType;
        this.diagnoseName = diagnoseName;
        this.supportCount = supportCount;
        this.removeCount = removeCount;
    }

    public String getDiagnoseId() {
        return diagnoseId;
    }

    public void setDiagnoseId(String diagnoseId) {
        this.diagnoseId = diagnoseId;
    }

    public int getDiagnoseType() {
        return diagnoseType;
    }

    public void setDiagnoseType(int diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getRemoveCount() {
        return removeCount;
    }

    public void setRemoveCount(int removeCount) {
        this.removeCount = removeCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts this call, the
        // dispatched code does all the writing and the body below is skipped; both calls get the
        // same argument array and constant.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { dest, new Integer(flags) }, this, changeQuickRedirect, false, 893)) {
            PatchProxy.accessDispatchVoid(new Object[] { dest, new Integer(flags) }, this, changeQuickRedirect, false, 893);
            return;
        }
        // The order is string, string, int, int, int, with name written before type, unlike the
        // declaration order. The Parcel constructor must read in exactly this order: reordering
        // one side alone makes every later field read the wrong slot.
        dest.writeString(this.diagnoseId);
        dest.writeString(this.diagnoseName);
        dest.writeInt(this.diagnoseType);
        dest.writeInt(this.supportCount);
        dest.writeInt(this.removeCount);
    }

    protected ModifyEntry(Parcel in) {
        this.diagnoseId = in.readString();
        this.diagnoseName = in.readString();
        this.diagnoseType = in.readInt();
        this.supportCount = in.readInt();
        this.removeCount = in.readInt();
    }

    /**
     * The framework finds this static field by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<ModifyEntry> CREATOR = new ModifyEntryCreator();

}
