/*
 * Response wrapper that extends BaseModel and adds one field, data, a PatientFlowInfoDataModel,
 * with a plain getter and setter.
 */
package com.tordeza.clinic.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

public class PatientFlowInfoModel extends BaseModel {
    private PatientFlowInfoDataModel data ;
    public PatientFlowInfoDataModel getData() {
        return data;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public void setData(PatientFlowInfoDataModel data) {
        this.data = data;
    }

}
