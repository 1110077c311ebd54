/*
 * Response model for a patient's initial state: a PatientInfoModel with case and patient details,
 * a max_id int, an info_flow list of InfoFlowModel entries and a msg_record_info list of
 * MsgRecordInfoModel messages. The outer class and both nested classes are plain holders. Each
 * setter stores its argument and each getter returns it unchanged, with no checks or copies. Unset
 * numeric fields read as 0, and unset strings and lists read as null.
 */
package com.tordeza.net.response;

import com.tordeza.pojo.InfoFlowModel;

import java.util.List;

public class PatientInitInfoModel extends BaseModel {

    private PatientInfoModel patient_info;
    /**
     * max_id is an int while the ids in PatientInfoModel are long; nothing here relates max_id to
     * the info_flow entries.
     */
    private int max_id;
    private List<InfoFlowModel> info_flow;
    private List<MsgRecordInfoModel> msg_record_info;

    public void setPatient_info(PatientInfoModel patient_info) {
        this.patient_info = patient_info;
    }

    public void setMax_id(int max_id) {
        this.max_id = max_id;
    }

    public void setInfo_flow(List<InfoFlowModel> info_flow) {
        this.info_flow = info_flow;
    }

    public void setMsg_record_info(List<MsgRecordInfoModel> msg_record_info) {
        this.msg_record_info = msg_record_info;
    }

    public PatientInfoModel getPatient_info() {
        return patient_info;
    }

    public int getMax_id() {
        return max_id;
    }

    public List<InfoFlowModel> getInfo_flow() {
        return info_flow;
    }

    public List<MsgRecordInfoModel> getMsg_record_info() {
        return msg_record_info;
    }

    /**
     * Patient and case details. case_id, case_source, match_id and cure_time are long, so a value
     * above the int range, such as 3,000,000,000, fits here but would not fit PatientCreateModel's
     * int patient_id.
     */
    public static class PatientInfoModel {
        private long case_id;
        private long case_source;
        private long match_id;
        private String icon;
        private String name;
        private String patient_name;
        private String patient_gender;
        private int patient_age;
        private int patient_state;
        /**
         * has_next is an int here, as in JumpStatusModel.JumpInfoModel, but this class declares no
         * named values for it.
         */
        private int has_next;
        /**
         * create_time is kept as a String while cure_time is a long, so the two arrive in
         * different forms and are not converted here.
         */
        private String create_time;
        private long cure_time;
        private int model_type;

        public void setCase_id(long case_id) {
            this.case_id = case_id;
        }

        public void setCase_source(long case_source) {
            this.case_source = case_source;
        }

        public void setMatch_id(long match_id) {
            this.match_id = match_id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public void setPatient_gender(String patient_gender) {
            this.patient_gender = patient_gender;
        }

        public void setPatient_age(int patient_age) {
            this.patient_age = patient_age;
        }

        public void setPatient_state(int patient_state) {
            this.patient_state = patient_state;
        }

        public void setHas_next(int has_next) {
            this.has_next = has_next;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCure_time(long cure_time) {
            this.cure_time = cure_time;
        }

        public void setModel_type(int model_type) {
            this.model_type = model_type;
        }

        public long getCase_id() {
            return case_id;
        }

        public long getCase_source() {
            return case_source;
        }

        public long getMatch_id() {
            return match_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getPatient_gender() {
            return patient_gender;
        }

        public int getPatient_age() {
            return patient_age;
        }

        public int getPatient_state() {
            return patient_state;
        }

        public int getHas_next() {
            return has_next;
        }

        public String getCreate_time() {
            return create_time;
        }

        public long getCure_time() {
            return cure_time;
        }

        public int getModel_type() {
            return model_type;
        }

    }

    /**
     * One message record: an int msg_type and its content string, with no named codes declared for
     * msg_type.
     */
    public static class MsgRecordInfoModel {
        private int msg_type;
        private String content;

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getContent() {
            return content;
        }

    }

}
