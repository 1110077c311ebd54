/*
 * Requests the patient's health guidance record through PatientApi on the loader's background
 * thread. The response is returned only when it is non-null, has non-empty data and carries the
 * message "0000".
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.response.ClinicHealthGuidanceResModel;

/**
 * 健康指导加载器
 */
public class ClinicHealthGuidanceLoader extends BaseLoader<ClinicHealthGuidanceResModel> {

    private String patientId;   // 就诊记录

    /**
     * 健康指导加载器
     * @param patientId 患者ID
     */
    public ClinicHealthGuidanceLoader(Context context, String patientId) {
        super(context);
        this.patientId = patientId;
    }

    @Override
    public ClinicHealthGuidanceResModel loadInBackground() {
        return loadGuidance();
    }

    /**
     * 加载健康指导
     */
    public ClinicHealthGuidanceResModel loadGuidance() {
        PatientApi api = new PatientApi(getContext());
        ClinicHealthGuidanceResModel resModel = api.getHealthGuidanceRecord(patientId);
        // A missing response, empty data and any other message all give the same null, so the
        // caller cannot tell them apart.
        if (resModel != null && resModel.getData() != null && resModel.getData().size() != 0) {
            if ("0000".equals(resModel.getMessage())) {
                return resModel;
            }
        }
        return null;
    }
}
