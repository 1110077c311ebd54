/*
 * Wraps one single-case report response. On top of BaseModel, a DataModel holds the case
 * identifier, state and type codes, two marks, nested user, result and patient info, a radar-style
 * factor set, a score analysis, and separate lists of diagnosis and disposal entries. It shares
 * CaseReportUserInfoModel, CaseReportResultInfoModel and CaseReportRadarModel with
 * CaseReportExamModel, so edits to those types reach both reports. Every accessor stores or
 * returns the given reference unchanged, so the caller and this model share the same objects.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CaseReportModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called, and getData() returns it as is.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance. It does not implement
     * Parcelable, although its patient_info does.
     */
    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * An int code or count, stored as given with no validation.
         */
        private int case_for_people;

        public int getCase_for_people() {
            return case_for_people;
        }

        public void setCase_for_people(int case_for_people) {
            this.case_for_people = case_for_people;
        }

        public int getExist_guide() {
            return exist_guide;
        }

        public void setExist_guide(int exist_guide) {
            this.exist_guide = exist_guide;
        }

        /**
         * exist_guide and if_buy_answer are int flags, and nothing limits them to 0 or 1.
         */
        private int exist_guide;
        private int diag_type;
        /**
         * case_id is the only String field, so it is kept as text rather than parsed into a
         * number.
         */
        private String case_id;
        private int exam_state;
        private int if_buy_answer;
        /**
         * case_mark and user_mark are separate ints, and setting one never changes the other.
         */
        private int case_mark;
        private int user_mark;
        private int case_type;
        private CaseReportUserInfoModel user_info;
        private CaseReportResultInfoModel result_info;
        /**
         * Typed as the Parcelable CaseReportPatientInfoModel, so this one part can be written into
         * a Parcel on its own even though the enclosing DataModel cannot.
         */
        private CaseReportPatientInfoModel patient_info;
        /**
         * Reuses CaseReportRadarModel, the same type the exam report keeps as radar_info.
         */
        private CaseReportRadarModel patient_score_factor;
        private CaseReportScoreAnalysisModel score_analysis;

        public int getDiag_type() {
            return diag_type;
        }

        public void setDiag_type(int diag_type) {
            this.diag_type = diag_type;
        }

        /**
         * Each setter replaces the whole list reference, and a null list stays null.
         */
        private List<CaseReportDiagnosePeportModel> diag_peport_list;
        private List<CaseReportDisposePeportModel> dispose_peport_list;

        public String getCase_id() {
            return case_id;
        }

        public void setCase_id(String case_id) {
            this.case_id = case_id;
        }

        public int getExam_state() {
            return exam_state;
        }

        public void setExam_state(int exam_state) {
            this.exam_state = exam_state;
        }

        public int getIf_buy_answer() {
            return if_buy_answer;
        }

        public void setIf_buy_answer(int if_buy_answer) {
            this.if_buy_answer = if_buy_answer;
        }

        public int getCase_mark() {
            return case_mark;
        }

        public void setCase_mark(int case_mark) {
            this.case_mark = case_mark;
        }

        public int getUser_mark() {
            return user_mark;
        }

        public void setUser_mark(int user_mark) {
            this.user_mark = user_mark;
        }

        public int getCase_type() {
            return case_type;
        }

        public void setCase_type(int case_type) {
            this.case_type = case_type;
        }

        public CaseReportUserInfoModel getUser_info() {
            return user_info;
        }

        public void setUser_info(CaseReportUserInfoModel user_info) {
            this.user_info = user_info;
        }

        public CaseReportResultInfoModel getResult_info() {
            return result_info;
        }

        public void setResult_info(CaseReportResultInfoModel result_info) {
            this.result_info = result_info;
        }

        public CaseReportPatientInfoModel getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(CaseReportPatientInfoModel patient_info) {
            this.patient_info = patient_info;
        }

        public List<CaseReportDiagnosePeportModel> getDiag_peport_list() {
            return diag_peport_list;
        }

        public void setDiag_peport_list(List<CaseReportDiagnosePeportModel> diag_peport_list) {
            this.diag_peport_list = diag_peport_list;
        }

        public List<CaseReportDisposePeportModel> getDispose_peport_list() {
            return dispose_peport_list;
        }

        public void setDispose_peport_list(List<CaseReportDisposePeportModel> dispose_peport_list) {
            this.dispose_peport_list = dispose_peport_list;
        }

        public CaseReportRadarModel getPatient_score_factor() {
            return patient_score_factor;
        }

        public void setPatient_score_factor(CaseReportRadarModel patient_score_factor) {
            this.patient_score_factor = patient_score_factor;
        }

        public CaseReportScoreAnalysisModel getScore_analysis() {
            return score_analysis;
        }

        public void setScore_analysis(CaseReportScoreAnalysisModel score_analysis) {
            this.score_analysis = score_analysis;
        }
    }
}
