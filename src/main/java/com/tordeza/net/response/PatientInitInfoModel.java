package com.tordeza.net.response;

import com.tordeza.pojo.InfoFlowModel;

import java.util.List;

public class PatientInitInfoModel extends BaseModel {

    private PatientInitInfoModel$PatientInfoModel patient_info;
    /**
     * An unset max_id reads 0. Nothing here ties the sizes of info_flow and msg_record_info to
     * each other or to max_id.
     */
    private int max_id;
    private List<InfoFlowModel> info_flow;
    private List<PatientInitInfoModel$MsgRecordInfoModel> msg_record_info;

    public void setPatient_info(PatientInitInfoModel$PatientInfoModel patient_info) {
        this.patient_info = patient_info;
    }

    public void setMax_id(int max_id) {
        this.max_id = max_id;
    }

    public void setInfo_flow(List<InfoFlowModel> info_flow) {
        this.info_flow = info_flow;
    }

    public void setMsg_record_info(List<PatientInitInfoModel$MsgRecordInfoModel> msg_record_info) {
        this.msg_record_info = msg_record_info;
    }

    public PatientInitInfoModel$PatientInfoModel getPatient_info() {
        return patient_info;
    }

    public int getMax_id() {
        return max_id;
    }

    public List<InfoFlowModel> getInfo_flow() {
        return info_flow;
    }

    public List<PatientInitInfoModel$MsgRecordInfoModel> getMsg_record_info() {
        return msg_record_info;
    }

}
