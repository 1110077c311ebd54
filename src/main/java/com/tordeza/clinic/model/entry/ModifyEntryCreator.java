/*
 * Rebuilds ModifyEntry objects from a Parcel and allocates typed arrays of them for the Android
 * framework. ModifyEntry.CREATOR holds the instance, made through the package-private constructor.
 * Each method first lets the Robust PatchProxy take the call when this class's own
 * changeQuickRedirect is set, and otherwise runs its plain code.
 */
package com.tordeza.clinic.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModifyEntryCreator implements Parcelable.Creator<ModifyEntry> {
    ModifyEntryCreator() {
    }
    @Override
    public ModifyEntry createFromParcel(Parcel source) {
        if (ModifyEntryCreator.changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { source }, this, ModifyEntryCreator.changeQuickRedirect, false, 891)) {
            return (ModifyEntry)PatchProxy.accessDispatch(new Object[] { source }, this, ModifyEntryCreator.changeQuickRedirect, false, 891);
        }
        // Delegates to ModifyEntry's protected Parcel constructor, which is reachable because both
        // classes share a package.
        return new ModifyEntry(source);
    }

    @Override
    public ModifyEntry[] newArray(int size) {
        if (ModifyEntryCreator.changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { new Integer(size) }, this, ModifyEntryCreator.changeQuickRedirect, false, 892)) {
            return (ModifyEntry[])PatchProxy.accessDispatch(new Object[] { new Integer(size) }, this, ModifyEntryCreator.changeQuickRedirect, false, 892);
        }
        // The new array's elements all start as null.
        return new ModifyEntry[size];
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
