/*
 * Serves as the Parcelable.Creator behind CaseReportPatientInfoModel.CREATOR. createFromParcel
 * rebuilds a model from a Parcel and newArray allocates arrays of the model. Each method first
 * hands the call to a Robust patch when one is installed and supports that method, and otherwise
 * runs its plain body.
 */
package com.tordeza.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaseReportPatientInfoModelCreator implements Parcelable.Creator<CaseReportPatientInfoModel> {

    /**
     * Package-private, so code outside this package cannot create another creator.
     */
    CaseReportPatientInfoModelCreator() {

    }

    @Override
    public CaseReportPatientInfoModel createFromParcel(Parcel in) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 5439)) {
            return (CaseReportPatientInfoModel) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 5439);
        }
        // Calls the model's protected Parcel constructor, which is reachable because both classes
        // share a package.
        return new CaseReportPatientInfoModel(in);
    }

    @Override
    public CaseReportPatientInfoModel[] newArray(int size) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5440)) {
            return (CaseReportPatientInfoModel[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5440);
        }
        // Returns an array of the requested size with every slot null. Unparceling code fills the
        // slots afterwards.
        return new CaseReportPatientInfoModel[size];
    }

    /**
     * Null until a Robust patch sets it. While it is null, both methods skip the patch check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
