/*
 * Wraps one exam-report response. BaseModel supplies its shared fields, and data holds a DataModel
 * that gathers the report's parts: user, result and exam info, an analysis block, radar values,
 * the my/avg/max comparison scores, per-case and per-paper lists, question statistics, and two int
 * flags. Consumers reach all of it through getData(), then through the DataModel getters. Each
 * setter stores the reference it is given and each getter returns that same reference, so mutating
 * a returned list or sub-model changes the report itself.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CaseReportExamModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until setData runs, so callers must check it before reading any part.
     */
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Declared static so it can be instantiated without an enclosing CaseReportExamModel.
     */
    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CaseReportUserInfoModel user_info;
        private CaseReportResultInfoModel result_info;
        private CaseReportExamInfoModel my_exam_info;
        private CaseReportAnalysisModel app_exam_analysis;
        /**
         * radar_info uses the same CaseReportRadarModel type that CaseReportModel stores as
         * patient_score_factor, so a change to that type affects both reports.
         */
        private CaseReportRadarModel radar_info;
        /**
         * Points to the five my/avg/max triples defined in CaseReportCompareExamScoreModel.
         */
        private CaseReportCompareExamScoreModel compare_exam_score;
        /**
         * Both lists may be null or empty when unset, so code that iterates them needs to handle
         * both cases.
         */
        private List<CaseReportCaseDetailModel> case_specific_analysis_list;
        private List<CaseReportQuestionDetailModel> paper_list;
        /**
         * Holds the totals, averages and comparison strings kept in CaseReportQuestionInfoModel.
         */
        private CaseReportQuestionInfoModel question_statistics;
        /**
         * An int flag that no accessor restricts to particular values.
         */
        private int if_show_score;

        public int getDiag_type() {
            return diag_type;
        }

        public void setDiag_type(int diag_type) {
            this.diag_type = diag_type;
        }

        /**
         * diag_type is declared after its accessors and behaves like any other int field, reading
         * 0 until set.
         */
        private int diag_type;

        public int getIf_show_score() {
            return if_show_score;
        }

        public void setIf_show_score(int if_show_score) {
            this.if_show_score = if_show_score;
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

        public CaseReportExamInfoModel getMy_exam_info() {
            return my_exam_info;
        }

        public void setMy_exam_info(CaseReportExamInfoModel my_exam_info) {
            this.my_exam_info = my_exam_info;
        }

        public CaseReportAnalysisModel getApp_exam_analysis() {
            return app_exam_analysis;
        }

        public void setApp_exam_analysis(CaseReportAnalysisModel app_exam_analysis) {
            this.app_exam_analysis = app_exam_analysis;
        }

        public CaseReportRadarModel getRadar_info() {
            return radar_info;
        }

        public void setRadar_info(CaseReportRadarModel radar_info) {
            this.radar_info = radar_info;
        }

        public CaseReportCompareExamScoreModel getCompare_exam_score() {
            return compare_exam_score;
        }

        public void setCompare_exam_score(CaseReportCompareExamScoreModel compare_exam_score) {
            this.compare_exam_score = compare_exam_score;
        }

        public List<CaseReportCaseDetailModel> getCase_specific_analysis_list() {
            return case_specific_analysis_list;
        }

        public void setCase_specific_analysis_list(List<CaseReportCaseDetailModel> case_specific_analysis_list) {
            this.case_specific_analysis_list = case_specific_analysis_list;
        }

        public List<CaseReportQuestionDetailModel> getPaper_list() {
            return paper_list;
        }

        public void setPaper_list(List<CaseReportQuestionDetailModel> paper_list) {
            this.paper_list = paper_list;
        }

        public CaseReportQuestionInfoModel getQuestion_statistics() {
            return question_statistics;
        }

        public void setQuestion_statistics(CaseReportQuestionInfoModel question_statistics) {
            this.question_statistics = question_statistics;
        }
    }
}
