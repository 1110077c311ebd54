/*
 * Carries an int id and a catalog string, and implements Parcelable so an instance can travel
 * through an Android Parcel. writeToParcel writes id and then catalog. CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads the two values back in that same
 * order, so the writer and the reader must be changed together.
 */
package com.tordeza.model.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatalogModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private String catalog;

    public CatalogModel(int id, String catalog) {
        this.id = id;
        this.catalog = catalog;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatalog() {
        return this.catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Unless a supported dispatch is registered, this writes the int and then the String. Swapping
     * these two writes would make the Parcel constructor read the values into the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5401)) {
            dest.writeInt(this.id);
            dest.writeString(this.catalog);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5401);
    }

    /**
     * Reads by position, so it must read exactly what writeToParcel wrote, in the same order. A
     * mismatch yields wrong values rather than an error.
     */
    protected CatalogModel(Parcel in) {
        this.id = in.readInt();
        this.catalog = in.readString();
    }

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR to rebuild
     * objects of this class.
     */
    public static final Creator<CatalogModel> CREATOR = new Creator<CatalogModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CatalogModel createFromParcel(Parcel in) {
            return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 5399)) ? new CatalogModel(in) : (CatalogModel) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 5399);
        }

        // Unless it is dispatched, this returns an array of the requested size whose slots are all
        // null.
        public CatalogModel[] newArray(int size) {
            return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5400)) ? new CatalogModel[size] : (CatalogModel[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5400);
        }
    };
}
