/*
 * Fetches study, test and course achievement reports and exam analyses, and turns each JSON reply
 * into an ordered list of multitype Items for the TestPatientView. Requests go out through
 * ApiService or ExamApi with this presenter as listener. success dispatches on the request id,
 * checks for the "0000" code, parses the matching response model and hands its data to one of the
 * show* builders. Fields carry state between calls: caseId comes from report replies and feeds
 * buyAnswer, and examId is set by loadExamAnalysis and used when an exam report arrives.
 * startIndex and endIndex come from loadExamPaper and go into the dispose row of showCaseExtra.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.exam.data.ExamApi;
import com.tordeza.model.response.CaseReportCaseDetailModel;
import com.tordeza.model.response.CaseReportExamModel;
import com.tordeza.model.response.CaseReportModel;
import com.tordeza.model.response.CaseReportQuestionDetailModel;
import com.tordeza.model.response.CaseReportTestInfoModel;
import com.tordeza.model.response.CaseReportTestModel;
import com.tordeza.model.response.CreateTestPatientModel;
import com.tordeza.provider.CaseReportAdapter;
import com.tordeza.provider.CaseReportDiagnoseAdapter;
import com.tordeza.provider.CaseReportDisposeAdapter;
import com.tordeza.provider.CaseReportHeadAdapter;
import com.tordeza.provider.CaseReportObjectiveProvider;
import com.tordeza.provider.CaseReportRadarProvider;
import com.tordeza.provider.CaseReportTitleAdapter;
import com.tordeza.provider.CompareExamProvider;
import com.tordeza.provider.ExamAdapter;
import com.tordeza.provider.ExamPerformanceAdapter;
import com.tordeza.provider.PatientInfoAdapter;
import com.tordeza.provider.ScoreAnalysisAdapter;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TestPatientView;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

public class CaseReportPresenter implements NetworkUtils.ResponseListener {
    /**
     * Null until one of the loadCase* methods runs, so buyAnswer and createTestPatient need such a
     * load first. ExamApi instances are never stored here.
     */
    private ApiService requester;
    private Context context;
    /**
     * Stays null until a reply with id 179, 180 or 255 parses; buyAnswer sends whatever value is
     * current.
     */
    private String caseId;
    private TestPatientView view;
    /**
     * Set only by loadExamAnalysis; showExamReport passes it into the exam, performance and paper
     * rows.
     */
    private String examId;
    /**
     * startIndex and endIndex stay 0 unless loadExamPaper has run; only showCaseExtra reads them.
     */
    private int startIndex;
    private int endIndex;

    public CaseReportPresenter(Context context, TestPatientView view) {
        this.context = context;
        this.view = view;
    }

    public void loadCaseReport(String patientId) {
        // Each load builds a new TordeZaApi. requester keeps the last one, and buyAnswer and
        // createTestPatient reuse it.
        requester = new ApiService(context, this);
        requester.getStudyAchievementReport(patientId);
    }

    public void loadCaseTestReport(String patientId) {
        requester = new ApiService(context, this);
        requester.getTestAchievementReport(patientId);
    }

    public void loadCaseExamReport(String patientId) {
        requester = new ApiService(context, this);
        requester.getCourseAchievementReport(patientId);
    }

    public void loadExamAnalysis(String examId) {
        // Stored before the request goes out, so the exam report built from the reply can tag its
        // rows with this id.
        this.examId = examId;
        // A fresh ExamApi is made for each call and is given the current user id from the
        // application singleton.
        new ExamApi(context, this).getAppAchievementReport(examId, MyApplication.getInstance().getCurrentUserId());
    }

    public void loadExamPaper(String examId, int startIndex, int endIndex) {
        new ExamApi(context, this).getSingleAppAchievementReport(examId);
        // The indices are saved after the request call; showCaseExtra reads them when it builds
        // the dispose row.
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public void buyAnswer() {
        requester.buyAnswer(caseId);
    }

    /**
     * Needs requester from a prior loadCase* call, the same as buyAnswer.
     */
    public void createTestPatient(String caseId) {
        requester.createTestPatient(caseId);
    }

    @Override
    public void success(int requestId, String response) {
        // The context is cast here, so it must be an Activity. Replies that arrive while it is
        // finishing, or that have no body, are dropped without touching the view.
        if (((Activity) context).isFinishing() || response == null)
            return;
        // The code is read once for all branches; "0000" is the only value treated as success.
        String code = ApiService.getRequestCode(response);
        switch (requestId) {
            // Progress is hidden on any outcome. Patient info is shown only when both the model
            // and its patient_info parse, and a non-success code goes to the view unchanged.
            case 213:
                view.hideProgress();
                if (code.equals("0000")) {
                    CreateTestPatientModel patientInfoModel = JsonUtils.readJson2Entity(response, CreateTestPatientModel.class);
                    if (patientInfoModel != null && patientInfoModel.getPatient_info() != null) {
                        view.showPatientInfo(patientInfoModel.getPatient_info());
                    }
                } else {
                    view.showMessage(code);
                }
                break;
            case 179:
                if (code.equals("0000")) {
                    CaseReportModel caseStudyModel = JsonUtils.readJson2Entity(response, CaseReportModel.class);
                    // A null model or null data falls back to the empty state and returns, so the
                    // break is never reached.
                    if (caseStudyModel == null) {
                        view.showEmpty();
                        return;
                    }
                    CaseReportModel.DataModel dataModel = caseStudyModel.getData();
                    if (dataModel == null) {
                        view.showEmpty();
                        return;
                    }
                    // Kept for buyAnswer.
                    caseId = dataModel.getCase_id();
                    showCaseReport(dataModel);
                } else {
                    // Error codes become a message through ResponseCode and appear as a toast; the
                    // view's content is left as it was.
                    CommUtils.showToast(context, ResponseCode.getMsg(code));
                }
                break;
            case 180:
                if (code.equals("0000")) {
                    CaseReportTestModel caseReportTestModel = JsonUtils.readJson2Entity(response, CaseReportTestModel.class);
                    if (caseReportTestModel == null) {
                        view.showEmpty();
                        return;
                    }
                    CaseReportTestModel.DataModel dataModel = caseReportTestModel.getData();
                    if (dataModel == null) {
                        view.showEmpty();
                        return;
                    }
                    // The test report also sets caseId, so buyAnswer works after it too.
                    caseId = dataModel.getCase_id();
                    showCaseTestReport(dataModel);
                } else
                    CommUtils.showToast(context, ResponseCode.getMsg(code));
                break;
            case 16:
                if (code.equals("0000")) {
                    CaseReportExamModel caseReportExamModel = JsonUtils.readJson2Entity(response, CaseReportExamModel.class);
                    if (caseReportExamModel == null) {
                        view.showEmpty();
                        return;
                    }
                    CaseReportExamModel.DataModel dataModel = caseReportExamModel.getData();
                    if (dataModel == null) {
                        view.showEmpty();
                        return;
                    }
                    // caseId is not updated here, so it keeps the value from any earlier report.
                    showExamReport(dataModel);
                } else
                    CommUtils.showToast(context, ResponseCode.getMsg(code));
                break;
            // On success this only hides the empty view and never parses the body; on error it
            // also tells the view that loading has finished.
            case 197:
                if (code.equals("0000"))
                    view.hideEmpty();
                else {
                    view.onLoadFinished();
                    CommUtils.showToast(context, ResponseCode.getMsg(code));
                }
                break;
            // Parsed the same way as 179 but rendered through showCaseExtra, and caseId is left
            // untouched.
            case 17:
                if (code.equals("0000")) {
                    CaseReportModel caseStudyModel = JsonUtils.readJson2Entity(response, CaseReportModel.class);
                    if (caseStudyModel == null) {
                        view.showEmpty();
                        return;
                    }
                    CaseReportModel.DataModel dataModel = caseStudyModel.getData();
                    if (dataModel == null) {
                        view.showEmpty();
                        return;
                    }
                    showCaseExtra(dataModel);
                } else
                    CommUtils.showToast(context, ResponseCode.getMsg(code));
                break;
            // Handled exactly like 179: caseId is stored and the full case report is shown.
            case 255:
                if (code.equals("0000")) {
                    CaseReportModel caseStudyModel = JsonUtils.readJson2Entity(response, CaseReportModel.class);
                    if (caseStudyModel == null) {
                        view.showEmpty();
                        return;
                    }
                    CaseReportModel.DataModel dataModel = caseStudyModel.getData();
                    if (dataModel == null) {
                        view.showEmpty();
                        return;
                    }
                    caseId = dataModel.getCase_id();
                    showCaseReport(dataModel);
                } else
                    CommUtils.showToast(context, ResponseCode.getMsg(code));
                break;
        }
    }

    @Override
    public void failure(int requestId, String response) {
        // Only request 213 hides the progress indicator. Every failure then shows a toast, with
        // the network error string as fallback text, and switches to the empty view.
        if (requestId == 213)
            view.hideProgress();
        CommUtils.showToast(context, ResponseCode.getMsg(response, context.getString(R.string.clinic_error_network)));
        view.showEmpty();
    }

    /**
     * Builds six rows in a fixed order: head (type 1, with user and result info), patient info,
     * radar from the score factors, score analysis, the diagnosis list and the dispose row.
     */
    private void showCaseReport(CaseReportModel.DataModel modelList) {
        int diag_type = modelList.getDiag_type();
        int exist_guide = modelList.getExist_guide();
        int case_for_people = modelList.getCase_for_people();
        ArrayList<Item> listItems = new ArrayList<>();
        listItems.add(new CaseReportHeadAdapter.HeadItem(1, modelList.getUser_info(), modelList.getResult_info()));
        listItems.add(new PatientInfoAdapter.PatientInfoItem(modelList.getPatient_info()));
        listItems.add(new CaseReportRadarProvider.RadarItem(modelList.getPatient_score_factor(), diag_type));
        listItems.add(new ScoreAnalysisAdapter.ScoreAnalysisItem(modelList.getScore_analysis()));
        listItems.add(new CaseReportDiagnoseAdapter.DiagnoseItem(modelList.getDiag_peport_list()));
        // Unlike the test and extra reports, this dispose row carries the purchase flag, case and
        // user marks, case type, exist_guide and case_for_people from the reply, with -1 and "2"
        // as fixed arguments.
        listItems.add(new CaseReportDisposeAdapter.DisposeItem(true, -1, "2", modelList.getIf_buy_answer(), modelList.getCase_mark(), modelList.getUser_mark(),
                modelList.getCase_id(), modelList.getDispose_peport_list(), modelList.getCase_type(), exist_guide, case_for_people));
        view.showPatients(listItems);
    }

    private void showCaseTestReport(CaseReportTestModel.DataModel modelList) {
        ArrayList<Item> listItems = new ArrayList<>();
        CaseReportTestInfoModel scoreInfoModel = modelList.getTest_info();
        // The total is reported only when test_info is present and if_upgrade is exactly 1, and
        // the value sent is current_title_id. When if_upgrade is 0, nothing extra is shown.
        if (scoreInfoModel != null) {
            int ifupgrade = scoreInfoModel.getIf_upgrade();
            int totalScore = scoreInfoModel.getCurrent_title_id();
            if (view != null && 1 == ifupgrade)
                view.showTotal(totalScore);
        }
        int diag_type = modelList.getDiag_type();
        // The row sequence matches showCaseReport, but the head uses type 3 and also receives
        // test_info, which may be null here.
        listItems.add(new CaseReportHeadAdapter.HeadItem(3, modelList.getUser_info(), modelList.getResult_info(), modelList.getTest_info()));
        listItems.add(new PatientInfoAdapter.PatientInfoItem(modelList.getPatient_info()));
        listItems.add(new CaseReportRadarProvider.RadarItem(modelList.getPatient_score_factor(), diag_type));
        listItems.add(new ScoreAnalysisAdapter.ScoreAnalysisItem(modelList.getScore_analysis()));
        listItems.add(new CaseReportDiagnoseAdapter.DiagnoseItem(modelList.getDiag_peport_list()));
        // This dispose row takes case_state and "1". It passes zeros where the full report passes
        // the purchase flag, the marks, case type, exist_guide and case_for_people.
        listItems.add(new CaseReportDisposeAdapter.DisposeItem(true, modelList.getCase_state(), "1", 0, 0, 0, modelList.getCase_id(), modelList.getDispose_peport_list(),
                0, 0, 0));
        view.showPatients(listItems);
    }

    /**
     * 考试汇总报告
     */
    private void showExamReport(CaseReportExamModel.DataModel modelList) {
        int diag_type = modelList.getDiag_type();
        // The reply must carry my_exam_info, which is read here and below with no null check.
        int publish_state = modelList.getMy_exam_info().getPublish_state();
        ArrayList<Item> list = new ArrayList<Item>();
        list.add(new CaseReportHeadAdapter.HeadItem(2, modelList.getUser_info(), modelList.getResult_info()));

        // Both rows get a flag that is true only when if_show_score equals 1.
        list.add(new ExamAdapter.ExamItem(examId, modelList.getMy_exam_info(), modelList.getIf_show_score() == 1));
        list.add(new ExamPerformanceAdapter.ExamPerformanceItem(examId, modelList.getUser_info(), modelList.getApp_exam_analysis(),
                modelList.getIf_show_score() == 1));
        // The radar and score-comparison rows appear only when case_cnt is above zero, and the
        // objective-question row only when paper_cnt is above zero.
        if (modelList.getMy_exam_info().getCase_cnt() > 0) {
            list.add(new CaseReportRadarProvider.RadarItem(modelList.getRadar_info(), diag_type));
            list.add(new CompareExamProvider.CompareExamData(modelList.getCompare_exam_score(), diag_type));
        }
        if (modelList.getMy_exam_info().getPaper_cnt() > 0) {
            list.add(new CaseReportObjectiveProvider.ObjectiveItem(modelList.getQuestion_statistics()));
        }
        List<CaseReportCaseDetailModel> caseList = modelList.getCase_specific_analysis_list();
        List<CaseReportQuestionDetailModel> paperList = modelList.getPaper_list();

        // One title row comes before the detail rows: before the case rows if there are any,
        // otherwise before the paper rows. Null entries are skipped. Example: no cases and papers
        // [A, null, B] give a title row, then rows for A and B.
        if (null != caseList && 0 != caseList.size()) {
            list.add(new CaseReportTitleAdapter.CaseReportTitleItem());
            for (CaseReportCaseDetailModel model : caseList) {
                if (model == null)
                    continue;
                list.add(new CaseReportAdapter.CaseReportItem(model, modelList.getMy_exam_info().getAnswer_type(),
                        modelList.getMy_exam_info().getExam_state(), publish_state));
            }
        }
        if (null != paperList && 0 != paperList.size()) {
            if (null == caseList || 0 == caseList.size()) {
                list.add(new CaseReportTitleAdapter.CaseReportTitleItem());
            }
            for (CaseReportQuestionDetailModel model : paperList) {
                if (model == null)
                    continue;
                // The paper overload takes examId and passes exam_state before answer_type, the
                // reverse of the order in the case overload above.
                list.add(new CaseReportAdapter.CaseReportItem(model, examId, modelList.getMy_exam_info().getExam_state(),
                        modelList.getMy_exam_info().getAnswer_type(), publish_state));
            }
        }
        // The page index gets the result score before the list is shown; without result_info it is
        // not called.
        if (modelList.getResult_info() != null) {
            view.showPageIndex(modelList.getResult_info().getScore());
        }
        view.showPatients(list);
    }

    /**
     * Shows the case rows without a head row. The dispose flag is true only when exam_state is 2,
     * and the saved startIndex and endIndex go last.
     */
    private void showCaseExtra(CaseReportModel.DataModel modelList) {
        int diag_type = modelList.getDiag_type();
        ArrayList<Item> listItems = new ArrayList<>();
        listItems.add(new PatientInfoAdapter.PatientInfoItem(modelList.getPatient_info()));
        listItems.add(new CaseReportRadarProvider.RadarItem(modelList.getPatient_score_factor(), diag_type));
        listItems.add(new ScoreAnalysisAdapter.ScoreAnalysisItem(modelList.getScore_analysis()));
        listItems.add(new CaseReportDiagnoseAdapter.DiagnoseItem(modelList.getDiag_peport_list()));
        listItems.add(new CaseReportDisposeAdapter.DisposeItem(modelList.getExam_state() == 2, -1, "0", 0, 0, 0, modelList.getCase_id(),
                modelList.getDispose_peport_list(), modelList.getCase_type(), startIndex, endIndex));
        view.showPatients(listItems);
    }
}
