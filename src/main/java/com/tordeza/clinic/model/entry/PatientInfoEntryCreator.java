/*
 * Rebuilds PatientInfoEntry objects from a Parcel and allocates typed arrays of them for the
 * Android framework; PatientInfoEntry.CREATOR holds the instance made through the package-private
 * constructor. Each method first checks this class's own changeQuickRedirect: when it is set and
 * PatchProxy.isSupport accepts the call, the dispatched result is returned. Otherwise the plain
 * code runs.
 */
package com.tordeza.clinic.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PatientInfoEntryCreator implements Parcelable.Creator<PatientInfoEntry> {
    PatientInfoEntryCreator() {
    }
    @Override
    public PatientInfoEntry createFromParcel(Parcel source) {
        if (PatientInfoEntryCreator.changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { source }, this, PatientInfoEntryCreator.changeQuickRedirect, false, 894)) {
            return (PatientInfoEntry)PatchProxy.accessDispatch(new Object[] { source }, this, PatientInfoEntryCreator.changeQuickRedirect, false, 894);
        }
        // Delegates to the protected Parcel constructor, which reads fields in the order
        // writeToParcel wrote them; it is reachable because both classes share a package.
        return new PatientInfoEntry(source);
    }

    @Override
    public PatientInfoEntry[] newArray(int size) {
        if (PatientInfoEntryCreator.changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { new Integer(size) }, this, PatientInfoEntryCreator.changeQuickRedirect, false, 895)) {
            return (PatientInfoEntry[])PatchProxy.accessDispatch(new Object[] { new Integer(size) }, this, PatientInfoEntryCreator.changeQuickRedirect, false, 895);
        }
        // The new array's elements all start as null.
        return new PatientInfoEntry[size];
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
