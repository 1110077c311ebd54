/*
 * Wraps a diagnostic log response: BaseModel plus a nested DataModel with patient text,
 * main-illness text, a status code and a list of PatientRecordModel entries. The status code is a
 * bare int. Its listed meanings are not enforced: any int can be stored, and an unset code reads
 * 0, the same as the listed normal state.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DiagnosticLogModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs, so the result of getData must be checked for null before any part
     * is read.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public static class DataModel {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * status_id  //0:正常，1：病情背景， 2：就诊时间， 3：病情详情，4：初步诊断，5：需要/不需要治疗，6：具体治疗，7：治疗时间，8：进一步检查，9：进一步检查详情
         */

        private String patient_info;
        private String patient_main_illness;
        /**
         * Not checked against the listed range of 0 to 9; a value such as 12 is stored and
         * returned unchanged.
         */
        private int status_id;
        private List<PatientRecordModel> patient_record_list;

        public String getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(String patient_info) {
            this.patient_info = patient_info;
        }

        public String getPatient_main_illness() {
            return patient_main_illness;
        }

        public void setPatient_main_illness(String patient_main_illness) {
            this.patient_main_illness = patient_main_illness;
        }

        public List<PatientRecordModel> getPatient_record_list() {
            return patient_record_list;
        }

        public void setPatient_record_list(List<PatientRecordModel> patient_record_list) {
            this.patient_record_list = patient_record_list;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }
    }
}
