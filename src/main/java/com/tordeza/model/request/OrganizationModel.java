/*
 * Wraps a list of organization entries in a BaseModel subclass; each entry is a DataModel that can
 * be passed through an Android Parcel. writeToParcel and the Parcel constructor move the four
 * entry fields in one fixed order. CREATOR is the entry point Android uses to rebuild single
 * entries and arrays of them. When changeQuickRedirect is set, writeToParcel, createFromParcel and
 * newArray each first offer the call to PatchProxy, and a claimed call returns the patch's result
 * instead of running the method body.
 */
package com.tordeza.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * org_status
 * 1入驻 0未入驻
 */
public class OrganizationModel extends BaseModel {
    /**
     * These are the values for DataModel.org_status. They are declared on the outer class, so they
     * are reached as OrganizationModel.STATUS_IN and OrganizationModel.STATUS_NOT_IN.
     */
    public static final int STATUS_IN = 1;
    public static final int STATUS_NOT_IN = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored by reference as given; null until setData is called.
     */
    private List<DataModel> data;

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public List<DataModel> getData() {
        return data;
    }

    public static class DataModel implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private String org_name;
        private String org_code;
        private int org_status;

        public void setId(String id) {
            this.id = id;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public void setOrg_code(String org_code) {
            this.org_code = org_code;
        }

        public String getId() {
            return id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public String getOrg_code() {
            return org_code;
        }

        public int getOrg_status() {
            return org_status;
        }

        public void setOrg_status(int org_status) {
            this.org_status = org_status;
        }

        public DataModel() {
        }

        /**
         * Reads in the same order that writeToParcel writes: three Strings, then the int. Changing
         * the order on only one side would shift values into the wrong fields.
         */
        protected DataModel(Parcel in) {
            id = in.readString();
            org_name = in.readString();
            org_code = in.readString();
            org_status = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // If a patch is installed and claims this call, the patch handles the write, and the
            // four fields below are not written.
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5431)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 5431);
                return;
            }
            dest.writeString(id);
            dest.writeString(org_name);
            dest.writeString(org_code);
            dest.writeInt(org_status);
        }

        public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
            @Override
            public DataModel createFromParcel(Parcel in) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 5429)) {
                    return (DataModel) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 5429);
                }
                return new DataModel(in);
            }

            @Override
            public DataModel[] newArray(int size) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5430)) {
                    return (DataModel[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5430);
                }
                // Returns an array of the requested size in which every slot is null.
                return new DataModel[size];
            }
        };
    }
}
