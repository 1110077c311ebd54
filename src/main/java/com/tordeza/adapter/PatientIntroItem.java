package com.tordeza.adapter;

import com.tordeza.net.response.PatientInitInfoModel;
import com.tordeza.pojo.InfoFlowModel;

/** The patient's introduction card (the first rec_type 5 record); a tap toggles the patient panel. */
public class PatientIntroItem extends TimelineItem {
    public PatientIntroItem(InfoFlowModel infoFlow, PatientInitInfoModel.PatientInfoModel patientInfo) {
        super(infoFlow, 4);
    }
}
