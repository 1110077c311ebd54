/*
 * Wraps each patient-session endpoint in one method that returns the parsed response model
 * directly. Every call hands NetworkUtils the response class, one of the base URLs from
 * ClinicApiConstants and an endpoint path. Most calls also pass a suffix built by prefixing each
 * id with "/", and POST calls pass their request data as a further argument. The calls cover
 * creating a patient for each kind of session, reading flow and status, handling and diagnosing,
 * countdowns, health guidance, and ending or discharging a session.
 */
package com.tordeza.clinic.manager;

import android.content.Context;

import com.tordeza.base.model.BaseModel;
import com.tordeza.base.tools.BaseApi;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.clinic.model.entry.HealthAnswerListReqModel;
import com.tordeza.clinic.model.response.ClinicHealthGuidanceResModel;
import com.tordeza.clinic.model.response.CountDownModel;
import com.tordeza.clinic.model.response.DiagItemModel;
import com.tordeza.clinic.model.response.DisposePatientModel;
import com.tordeza.clinic.model.response.PatientFlowInfoModel;
import com.tordeza.clinic.model.response.PatientInfoModel;
import com.tordeza.clinic.model.response.PatientStatusInfoModel;
import com.tordeza.clinic.model.response.ReportModel;

import java.util.ArrayList;
import java.util.List;

public class PatientApi extends BaseApi {


    public PatientApi(Context context) {
        // Creating ClinicApiConstants loads that class and runs its static block, so the path
        // flags are registered before this object's first request.
        this.utils = new NetworkUtils(context, new ClinicApiConstants());
    }

    /**
     * 创建自由行就诊病例信息
     */
    public PatientInfoModel createPatient(String caseId) {
        // caseId "c1" yields path "/createPatient" with suffix "/c1" on the medical-case prefix; a
        // null id becomes the segment "/null".
        return this.utils.syncGet(PatientInfoModel.class,
                ClinicApiConstants.medicalCaseUrl,
                "/createPatient",
                "/" + caseId);
    }

    /**
     * 创建门诊就诊病例信息
     */
    public PatientInfoModel createFreePatient(String caseId) {
        // Same prefix and suffix shape as createPatient; only the endpoint path differs.
        return this.utils.syncGet(PatientInfoModel.class,
                ClinicApiConstants.medicalCaseUrl,
                "/createFreePatient",
                "/" + caseId);
    }

    /**
     * 创建模拟就诊病例信息
     */
    public PatientInfoModel createTestPatientSymptom() {
        // Needs no id, so the overload without a suffix is used.
        return this.utils.syncGet(PatientInfoModel.class,
                ClinicApiConstants.tordezaUrl,
                "/casetest/createTestPatientSymptom");
    }

    /**
     * 创建病例信息
     */
    public PatientInfoModel createExamPatient(String examId, String caseId) {
        // The suffix carries two ids in order: exam "e1" and case "c2" give "/e1/c2" after
        // "/exam/createExamPatient".
        return this.utils.syncGet(PatientInfoModel.class,
                ClinicApiConstants.organizationUrl,
                "/exam/createExamPatient",
                "/" + examId + "/" + caseId);
    }


    /**
     * 创建活动病例信息
     */
    public PatientInfoModel createActivityPatient(String activityId) {
        // activityId "a1" gives "/activity/createActivityPatient" plus "/a1" on the tordeza
        // prefix.
        return this.utils.syncGet(PatientInfoModel.class,
                ClinicApiConstants.tordezaUrl,
                "/activity/createActivityPatient",
                "/" + activityId);
    }

    /**
     * 创建课程病例信息
     */
    public PatientInfoModel createCoursePatient(String caseId) {
        // Passes a "/createPatient" path like createPatient, but under "/course" on the tordeza
        // prefix rather than the medical-case one.
        return this.utils.syncGet(PatientInfoModel.class,
                ClinicApiConstants.tordezaUrl,
                "/course/createPatient",
                "/" + caseId);
    }

    /**
     * 获取病例详情
     */
    public PatientFlowInfoModel getPatientFlowInfo(String patientId) {
        return this.utils.syncGet(PatientFlowInfoModel.class,
                ClinicApiConstants.medicalCaseUrl,
                "/getPatientFlowInfo",
                "/" + patientId);
    }

    /**
     * 就诊-接诊病人
     */
    public DisposePatientModel disposePatient(String patientId, String disposeId) {
        // patientId "p1" and disposeId "d2" give the suffix "/p1/d2".
        return this.utils.syncGet(DisposePatientModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/disposePatient",
                "/" + patientId + "/" + disposeId);
    }

    /**
     * 就诊-接诊病人
     */
    public DisposePatientModel disposePatientBatch(String patientId, String disposeIds) {
        // disposeIds goes in as a single segment exactly as given, so the caller must already have
        // joined several ids into one string.
        return this.utils.syncGet(DisposePatientModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/disposePatientBatch",
                "/" + patientId + "/" + disposeIds);
    }

    /**
     * 查看检验信息
     */
    public ReportModel checkLabInfo(String labCode) {
        // Keyed by a lab code rather than a patient id, and the report comes back as a
        // ReportModel.
        return this.utils.syncGet(ReportModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/checkLabInfo",
                "/" + labCode);
    }

    /***
     * 诊断
     */
    public DisposePatientModel diagPatient(List<DiagItemModel> diagItems) {
        // The only call here without a suffix or a patient id: the list of diagnosis items goes in
        // the fifth argument, with null for the suffix and for the sixth argument.
        return this.utils.syncPost(DisposePatientModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/diagPatient",
                null,
                diagItems,
                null);
    }

    /***
     *进度管理
     */
    public PatientFlowInfoModel getProgressPatient(String patient_id) {
        // Returns the same model type as getPatientFlowInfo but reads it from the consulting-room
        // prefix.
        return this.utils.syncGet(PatientFlowInfoModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/progressPatient",
                "/" + patient_id);
    }

    /***
     *出院
     */
    public BaseModel disCharge(String patient_id) {
        // Each discharge call uses the same base URL as its matching create call, e.g.
        // examDisCharge and createExamPatient on organizationUrl. All discharge calls take the
        // patient id.
        return this.utils.syncGet(BaseModel.class,
                ClinicApiConstants.medicalCaseUrl,
                "/disCharge",
                "/" + patient_id);
    }

    /***
     *课程出院
     */
    public BaseModel courseDisCharge(String patient_id) {
        // Course sessions end on the tordeza prefix, the same one createCoursePatient uses.
        return this.utils.syncGet(BaseModel.class,
                ClinicApiConstants.tordezaUrl,
                "/course/courseDisCharge",
                "/" + patient_id);
    }

    /***
     *病例测试出院
     */
    public BaseModel testDisCharge(String patient_id) {
        return this.utils.syncGet(BaseModel.class,
                ClinicApiConstants.tordezaUrl,
                "/casetest/testDisCharge",
                "/" + patient_id);
    }

    /***
     *考试出院
     */
    public BaseModel examDisCharge(String patient_id) {
        return this.utils.syncGet(BaseModel.class,
                ClinicApiConstants.organizationUrl,
                "/exam/examDisCharge",
                "/" + patient_id);
    }

    /***
     *活动出院
     */
    public BaseModel activityDisCharge(String patient_id) {
        return this.utils.syncGet(BaseModel.class,
                ClinicApiConstants.tordezaUrl,
                "/activity/activityDisCharge",
                "/" + patient_id);
    }

    /***
     * 查询病例测试倒计时
     */
    public CountDownModel queryCaseTestCountDown(String patient_id) {
        // All three countdown queries return a CountDownModel, and the case-test and activity
        // countdowns are keyed by a patient id.
        return this.utils.syncGet(CountDownModel.class,
                ClinicApiConstants.tordezaUrl,
                "/casetest/queryPatientCountDown",
                "/" + patient_id);
    }

    /***
     * 查询考试倒计时
     */
    public CountDownModel queryExamCountDown(String exam_id) {
        // Unlike the other countdowns, this one is keyed by the exam id and uses the organization
        // prefix.
        return this.utils.syncGet(CountDownModel.class,
                ClinicApiConstants.organizationUrl,
                "/exam/qryExamCountDown",
                "/" + exam_id);
    }

    /***
     * 查询活动倒计时
     */
    public CountDownModel queryActivityCountDown(String patient_id) {
        return this.utils.syncGet(CountDownModel.class,
                ClinicApiConstants.tordezaUrl,
                "/activity/queryPatientCountDown",
                "/" + patient_id);
    }


    /***
     * 查询当前会话信息
     */
    public PatientStatusInfoModel getPatientStatusInfo(String patient_id) {
        return this.utils.syncGet(PatientStatusInfoModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/getPatientStatusInfo",
                "/" + patient_id);
    }

    /***
     *获取健康指导记录
     */
    public ClinicHealthGuidanceResModel getHealthGuidanceRecord(String patient_id) {
        // Reads guidance records from the consulting-room prefix, the same prefix that
        // savePatientHealthGuidance writes to.
        return this.utils.syncGet(ClinicHealthGuidanceResModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/patientHealthGuidanceRecord",
                "/" + patient_id);
    }

    /***
     *保存健康指导
     */
    public BaseModel savePatientHealthGuidance(String question_id, String patient_id, ArrayList<HealthAnswerListReqModel> answerList) {
        // Both ids go into the suffix, question first; the answers go separately, in the argument
        // after the suffix.
        return this.utils.syncPost(BaseModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/savePatientHealthGuidance",
                "/" + question_id + "/" + patient_id + "",
                answerList);
    }

    /***
     *结束模拟就诊
     */
    public BaseModel endPatientSimulation(String patient_id) {
        // Ends the simulated session through the consulting-room prefix with only the patient id
        // in the suffix.
        return this.utils.syncGet(BaseModel.class,
                ClinicApiConstants.consultingRoomUrl,
                "/endPatientSimulation",
                "/" + patient_id);
    }
}
