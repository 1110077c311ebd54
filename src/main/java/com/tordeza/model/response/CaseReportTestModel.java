/*
 * Wraps the exam report response: BaseModel's common part plus one nested DataModel that gathers
 * every section of the report. DataModel only stores references. Its getters hand back the same
 * sub-objects and lists that were set, so changes made through a returned list are seen by later
 * callers. Each section is a separate model type: test info, user info, patient info, result info,
 * radar factors, score analysis and two report lists. Any section is null until it is set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 考试报告页面
 */

public class CaseReportTestModel extends BaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData runs. Every section is read through this field, so a response with no
     * data block leaves callers holding null here.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance and holds no link back
     * to its wrapper.
     */
    public static class DataModel {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * diag_type                //判断等级
         * case_state               //答题状态
         * test_info                //试卷信息
         * user_info                //用户信息
         * patient_info             //患者信息
         * result_info              //作答情况
         * diag_peport_list         //诊断报告list
         * dispose_peport_list      //处置报告list
         * patient_score_factor     //科幻分数因子维度
         * score_analysis           //得分分析
         */

        private int diag_type;
        /**
         * Like diag_type, a plain int that reads 0 if never set; no range is enforced.
         */
        private int case_state;
        private CaseReportTestInfoModel test_info;
        private CaseReportUserInfoModel user_info;
        private CaseReportPatientInfoModel patient_info;
        private CaseReportResultInfoModel result_info;
        /**
         * Both lists are kept as given, with no copy or null check. An absent list stays null,
         * which differs from an empty one, so callers must test for null before iterating.
         */
        private List<CaseReportDiagnosePeportModel> diag_peport_list;
        private List<CaseReportDisposePeportModel> dispose_peport_list;
        private CaseReportRadarModel patient_score_factor;
        private CaseReportScoreAnalysisModel score_analysis;
        /**
         * A String, unlike the int fields here, so ids are compared as text; for example "007" and
         * "7" are different values.
         */
        private String case_id;

        public int getDiag_type() {
            return diag_type;
        }

        public void setDiag_type(int diag_type) {
            this.diag_type = diag_type;
        }

        public int getCase_state() {
            return case_state;
        }

        public void setCase_state(int case_state) {
            this.case_state = case_state;
        }

        public String getCase_id() {
            return case_id;
        }

        public void setCase_id(String case_id) {
            this.case_id = case_id;
        }

        public CaseReportTestInfoModel getTest_info() {
            return test_info;
        }

        public void setTest_info(CaseReportTestInfoModel test_info) {
            this.test_info = test_info;
        }

        public CaseReportUserInfoModel getUser_info() {
            return user_info;
        }

        public void setUser_info(CaseReportUserInfoModel user_info) {
            this.user_info = user_info;
        }

        public CaseReportPatientInfoModel getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(CaseReportPatientInfoModel patient_info) {
            this.patient_info = patient_info;
        }

        public CaseReportResultInfoModel getResult_info() {
            return result_info;
        }

        public void setResult_info(CaseReportResultInfoModel result_info) {
            this.result_info = result_info;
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
