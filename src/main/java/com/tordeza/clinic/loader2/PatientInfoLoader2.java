/*
 * Loads a patient's full treatment state on the loader's background thread. It first clears four
 * local tables. It then resolves a patient id, creating a patient through a call chosen by
 * queryType when none was given, and fetches flow info with up to two retries. The flow data is
 * mapped into menu, flow and basis rows and into a PatientInfoEntry summary. The DAOs and the API
 * object are created in loadPatientInfo and used by the private helpers, so the helpers depend on
 * it having run first. Null means no data or a failed countdown query, and a server code other
 * than "0000" comes back as an entry holding only that code.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.base.tools.RouterUtils;
import com.tordeza.clinic.dao.ClinicBasisDao;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.dao.PatientStatusInfoDao;
import com.tordeza.clinic.manager.ClinicEntryMapper;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.entry.ButtonStatusEntry;
import com.tordeza.clinic.model.entry.DBClinicBasisEntry;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.AccCheckListModel;
import com.tordeza.clinic.model.response.AccCheckToDoItemModel;
import com.tordeza.clinic.model.response.BasisItemModel;
import com.tordeza.clinic.model.response.CheckListModel;
import com.tordeza.clinic.model.response.CheckToDoItemModel;
import com.tordeza.clinic.model.response.CountDownModel;
import com.tordeza.clinic.model.response.DiagItemModel;
import com.tordeza.clinic.model.response.InquiryListModel;
import com.tordeza.clinic.model.response.InquiryToDoItemModel;
import com.tordeza.clinic.model.response.PatientFlowInfoDataModel;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.model.response.PatientFlowInfoModel;
import com.tordeza.clinic.model.response.PatientInfoModel;
import com.tordeza.clinic.model.response.PatientStatusInfoModel;
import com.tordeza.clinic.model.response.TreatListModel;
import com.tordeza.clinic.model.response.TreatToDoItemModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 诊疗信息加载
 */

public class PatientInfoLoader2 extends BaseLoader<PatientInfoEntry> {

    /**
     * When this is empty, fetchPatientInfo creates a patient and stores the new id here. A later
     * load on the same instance then reuses that id instead of creating another patient.
     */
    private String patientId;   // 患者ID
    private String queryKey;    // 查询key
    private String sourceCode;  // 二维码
    private String queryTag;    // 标签
    private int queryType;      // 查询类型
    /**
     * Set by saveStatusInfo to the current_scene of the last status row it saves.
     */
    private int currentScene;   // 当前现场
    /**
     * Counts retries of the flow-info request. It is reset at the start of each load, so every
     * load on the same instance gets the same retries.
     */
    private int retryCount;     // 重试次数

    /**
     * The API object and the DAOs are assigned in loadPatientInfo on each load.
     */
    private PatientApi clinicApi;
    private ClinicMenuItemDao menuItemDao;
    private ClinicInfoFlowDao infoFlowDao;
    private ClinicBasisDao basisDao;
    private PatientStatusInfoDao patientStatusDao;

    /**
     * 诊疗信息加载器
     *
     * @param keyCode      查询条件
     * @param queryTag     查询标签
     * @param searchCode   查询类型
     */
    public PatientInfoLoader2(Context context, String keyCode, String queryTag, int searchCode) {
        // No patient id is set here, so a load first creates a patient by the branch of
        // fetchPatientIdentity that searchCode selects.
        super(context);
        this.queryKey = keyCode;
        this.queryTag = queryTag;
        this.queryType = searchCode;
    }

    /**
     * 诊疗信息加载器
     *
     * @param patientId 患者ID
     */
    public PatientInfoLoader2(Context context, String patientId) {
        super(context);
        this.patientId = patientId;
    }

    /**
     * 诊疗信息加载器
     *
     * @param keyCode  查询条件
     * @param qrCode   二维码
     * @param patiendId 患者ID
     */
    public PatientInfoLoader2(Context context, String keyCode, String qrCode, String patiendId) {
        super(context);

        this.queryKey = keyCode;
        this.sourceCode = qrCode;
        this.patientId = patiendId;
        // queryType 2 selects the exam branch, which uses qrCode together with keyCode. That
        // branch runs only when patiendId is empty.
        this.queryType = 2;
    }

    @Override
    public PatientInfoEntry loadInBackground() {
        return loadPatientInfo();
    }

    public PatientInfoEntry loadPatientInfo() {

        // All four tables are cleared before any network call. A load that ends in null or an
        // error code therefore leaves them empty rather than holding earlier rows.
        menuItemDao = new ClinicMenuItemDao(getContext());
        menuItemDao.removeAll();

        infoFlowDao = new ClinicInfoFlowDao(getContext());
        infoFlowDao.removeAll();

        basisDao = new ClinicBasisDao(getContext());
        basisDao.removeAll();

        patientStatusDao = new PatientStatusInfoDao(getContext());
        patientStatusDao.removeAll();

        clinicApi = new PatientApi(getContext());

        // The retry count is reset here because fetchPatientInfo calls itself for retries and
        // counts them on this field.
        retryCount = 0;
        return fetchPatientInfo();
    }

    private PatientInfoEntry fetchPatientInfo() {

        if (TextUtils.isEmpty(patientId)) {
            PatientIdResult result = fetchPatientIdentity();
            // Null means there was no response at all, or the response succeeded without
            // patient_info.
            if (result == null) {
                return null;
            } else if (!"0000".equals(result.code)) {   // 失败
                return new PatientInfoEntry(result.code);
            } else {    // 成功
                patientId = result.patientId;
            }
        }

        // This is checked again because a successful identity result can still carry an empty id.
        if (!TextUtils.isEmpty(patientId)) {

            PatientFlowInfoModel responseModel = clinicApi.getPatientFlowInfo(patientId);

            // 没有找到数据
            if (responseModel == null) {
                // 最多重试两次
                if (retryCount != 2) {
                    retryCount++;
                    return fetchPatientInfo();
                } else {
                    return null;
                }
            } else if (!"0000".equals(responseModel.getMessage())) {
                return new PatientInfoEntry(responseModel.getMessage());
            } else {
                PatientFlowInfoDataModel flowModel = responseModel.getData();
                if (flowModel != null) {
                    // Status info is saved before the flow data is mapped. A null status response
                    // is ignored and the build still goes ahead.
                    PatientStatusInfoModel statusInfoModel = clinicApi.getPatientStatusInfo(patientId);
                    saveStatusInfo(statusInfoModel);
                    return buildPatientInfo(flowModel);
                }
            }

        }

        return null;
    }

    private PatientIdResult fetchPatientIdentity() {
        PatientInfoModel infoModel = null;

        // queryType picks the creation call: 9 is course, 3 is smart test, -1 is free triage, 2 is
        // exam scan and 4 is tag. Any other value uses the generic scan call with queryKey.
        switch (queryType) {
            // 课程
            case 9:
                infoModel = clinicApi.createCoursePatient(queryKey);
                break;

            // 智能测试建档分诊
            case 3:
                infoModel = clinicApi.createTestPatientSymptom();
                break;

            // 自由分诊
            case -1:
                infoModel = clinicApi.createFreePatient(queryKey);
                break;

            // 考核扫码分诊
            case 2:
                infoModel = clinicApi.createExamPatient(sourceCode, queryKey);
                break;

            // 标签分诊
            case 4:
                infoModel = clinicApi.createActivityPatient(queryTag);
                break;
            // 其他扫码分诊
            default:
                infoModel = clinicApi.createPatient(queryKey);
                break;
        }

        // A failure carries the server message with an empty id. A success without patient_info
        // falls through to null.
        if (infoModel != null) {
            if (!"0000".equals(infoModel.getMessage())) {    // 失败
                return new PatientIdResult(infoModel.getMessage(), "");
            } else {    // 成功
                if (infoModel.getPatient_info() != null) {
                    return new PatientIdResult("0000", infoModel.getPatient_info().getPatient_id());
                }
            }
        }

        return null;
    }

    /**
     * Holds the server code and, on success, the created patient id passed from
     * fetchPatientIdentity back to fetchPatientInfo.
     */
    static class PatientIdResult {
        String code;
        String patientId;

        public PatientIdResult(String code, String patientId) {
            this.code = code;
            this.patientId = patientId;
        }
    }

    /**
     * Each list's parent entry is added before its to-do children, so menu rows keep
     * parent-then-child order. The local patientId comes from the response and hides the field.
     */
    private PatientInfoEntry buildPatientInfo(PatientFlowInfoDataModel pModel) {

        // 患者id
        String patientId = pModel.getPatient_id();
        int statusId = pModel.getPatient_status_id();

        List<DBClinicMenuItemEntry> menuItemEntryList = new ArrayList<>();
        List<DBClinicBasisEntry> basisEntryList = new ArrayList<>();

        List<InquiryListModel> inquiryList = pModel.getInquiry_list();
        if (inquiryList != null) {
            for (InquiryListModel inquiry : inquiryList) {
                menuItemEntryList.add(ClinicEntryMapper.inquiryListEntry(patientId, statusId, pModel.getInquiry_sum(), inquiry));

                List<InquiryToDoItemModel> inquiryToDoList = inquiry.getInquiry_to_do_list();
                if (inquiryToDoList != null) {
                    for (InquiryToDoItemModel inquiryTodo : inquiryToDoList) {
                        menuItemEntryList.add(ClinicEntryMapper.inquiryToDoEntry(patientId, statusId, inquiryTodo, inquiry.getInquiry_sub_type_id()));
                    }
                }
            }
        }

        List<CheckListModel> checkList = pModel.getCheck_list();
        if (checkList != null) {
            for (CheckListModel check : checkList) {
                menuItemEntryList.add(ClinicEntryMapper.checkListEntry(patientId, statusId, pModel.getCheck_sum(), check));

                List<CheckToDoItemModel> checkToDoList = check.getCheck_to_do_list();
                if (checkToDoList != null) {
                    for (CheckToDoItemModel checkTodo : checkToDoList) {
                        menuItemEntryList.add(ClinicEntryMapper.checkToDoEntry(patientId, statusId, checkTodo, check.getCheck_sub_type_id()));
                    }
                }
            }
        }

        List<AccCheckListModel> accCheckList = pModel.getAcc_check_list();
        if (accCheckList != null) {
            for (AccCheckListModel accCheck : accCheckList) {
                menuItemEntryList.add(ClinicEntryMapper.accCheckListEntry(patientId, statusId, pModel.getAcc_check_sum(), accCheck));

                List<AccCheckToDoItemModel> accCheckToDoList = accCheck.getAcc_check_to_do_list();
                if (accCheckToDoList != null) {
                    for (AccCheckToDoItemModel accCheckTodo : accCheckToDoList) {
                        menuItemEntryList.add(ClinicEntryMapper.accCheckToDoEntry(patientId, statusId, accCheckTodo, accCheck.getAcc_check_sub_type_id()));
                    }
                }
            }
        }

        List<TreatListModel> treatList = pModel.getTreat_list();
        if (treatList != null) {
            for (TreatListModel treat : treatList) {
                menuItemEntryList.add(ClinicEntryMapper.treatListEntry(patientId, statusId, pModel.getTreat_sum(), treat));

                List<TreatToDoItemModel> treatToDoList = treat.getTreat_to_do_list();
                if (treatToDoList != null) {
                    for (TreatToDoItemModel treatTodo : treatToDoList) {
                        menuItemEntryList.add(ClinicEntryMapper.treatToDoEntry(patientId, statusId, treatTodo, treat.getTreat_sub_type_id()));
                    }
                }
            }
        }

        // Diagnoses of type 1 and type 2 are counted separately. Other types are counted in
        // neither, but are still stored as menu rows with their basis rows.
        int diagnosticCount = 0;
        int diagnosticIdentityCount = 0;
        List<DiagItemModel> diagList = pModel.getDiag_info_list();
        if (diagList != null) {
            for (DiagItemModel diag : diagList) {
                if (diag.getDiag_type() == 1) {
                    diagnosticCount++;
                } else if (diag.getDiag_type() == 2) {
                    diagnosticIdentityCount++;
                }

                menuItemEntryList.add(ClinicEntryMapper.diagEntry(patientId, statusId, diag));
                if (diag.getDiag_dispose_list() != null) {
                    for (BasisItemModel diagDispose : diag.getDiag_dispose_list()) {
                        // Each dispose of a diagnosis becomes a basis row keyed by that
                        // diagnosis's id.
                        basisEntryList.add(new DBClinicBasisEntry(diag.getDiag_id(), diagDispose.getDispose_id(), diagDispose.getDiag_dispose_type(),
                                diagDispose.getDispose_name(), diagDispose.getStatus(), diagDispose
                                .getRecord_id(), diagDispose.getDispose_type()));
                    }
                }
            }
        }

        List<DBClinicInfoFlowEntry> flowEntryList = new ArrayList<>();
        // 算出健康分数
        int healthScore = 100;
        List<PatientFlowInfoItemModel> statusList = pModel.getPatient_flowinfo_list();
        if (statusList != null) {
            for (PatientFlowInfoItemModel infoItemModel : statusList) {
                flowEntryList.add(ClinicEntryMapper.patientFlowEntry(patientId, infoItemModel));
                if (infoItemModel.getStatus_id() == pModel.getPatient_status_id() &&
                        infoItemModel.getRecord_type() == 0) {
                    healthScore = pModel.getPatient_status_id() == 1 ? 100 : infoItemModel.getHealth_score();
                }

            }
        }

        // The three inserts share one try, so a SQLException in the menu insert skips the flow and
        // basis inserts. The exception is only printed, and the build goes on.
        try {
            menuItemDao.create(menuItemEntryList);
            infoFlowDao.create(flowEntryList);
            basisDao.create(basisEntryList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The five slots hold button names by buttonType 1 to 5, so type 3 fills index 2. Types
        // outside that range are ignored, and unset slots stay empty.
        String s[] = {"", "", "", "", ""};
        List<ButtonStatusEntry> disposeButtonEntryList = pModel.getButtonStatusList();
        if (disposeButtonEntryList != null && disposeButtonEntryList.size() > 0) {
            int size = disposeButtonEntryList.size();
            for (int i = 0; i < size; i++) {
                ButtonStatusEntry buttonStatusEntry = disposeButtonEntryList.get(i);
                int buttonType = buttonStatusEntry.getButtonType();
                if (buttonType >= 1 && buttonType <= s.length) {
                    s[buttonType - 1] = buttonStatusEntry.getButtonName();
                }

            }
        }

        PatientInfoEntry infoEntry = new PatientInfoEntry();
        // The entry is stored in the inherited data field before the countdown queries, so it is
        // set even when this method then returns null.
        data = infoEntry;
        infoEntry.setPatient_state(pModel.getPatient_state());
        infoEntry.setDiag_type(pModel.getDiag_type());
        infoEntry.setMessage("0000");
        infoEntry.setPatientId(pModel.getPatient_id());
        infoEntry.setGuide_num(pModel.getGuide_num());
        infoEntry.setPatientAge(pModel.getPatient_age());
        infoEntry.setPatientGender(pModel.getPatient_gender());
        infoEntry.setPatientName(pModel.getPatient_name());
        infoEntry.setPatientSource(pModel.getPatient_source());
        infoEntry.setCurrentStatusId(pModel.getPatient_status_id());
        infoEntry.setTotalStatusCount(pModel.getPatient_total_status_cnt());

        infoEntry.setInquiryMaxCount(pModel.getInquiry_sum());
        infoEntry.setInquiryDoneCount(pModel.getInquiry_done_cnt());

        infoEntry.setCheckMaxCount(pModel.getCheck_sum());
        infoEntry.setCheckDoneCount(pModel.getCheck_done_cnt());

        infoEntry.setAccessoryCheckMaxCount(pModel.getAcc_check_sum());
        infoEntry.setAccessoryCheckDoneCount(pModel.getAcc_check_done_cnt());

        infoEntry.setTreatMaxCount(pModel.getTreat_sum());
        infoEntry.setTreatDoneCount(pModel.getTreat_done_cnt());

        infoEntry.setPatientComplaint(pModel.getPatient_complaint());
        infoEntry.setDiagnosticCount(diagnosticCount);
        infoEntry.setDiagnosticIdentityCount(diagnosticIdentityCount);
        infoEntry.setHealthScore(healthScore);
        infoEntry.setPatientCreateTime(pModel.getPatient_create_time());

        // 孕天模块
        infoEntry.setPregnant_day(pModel.getPregnant_day());
        infoEntry.setDisposeName(s);  // 功能按钮

        // 读秒
        int patientSource = pModel.getPatient_source();
        // Exam patients query their countdown by sourceCode, while self-test and match-exam
        // patients query by patient id. A failed query returns null for the whole load even though
        // the rows are already written. Other sources get no countdown.
        if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_EXAM) {
            CountDownModel countDownModel = clinicApi.queryExamCountDown(sourceCode);
            if (countDownModel != null && countDownModel.getData() != null) {
                infoEntry.setCountDown(countDownModel.getData().getCount_down());
            } else {
                return null;
            }
        } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_SELF_TEST) {
            CountDownModel countDownModel = clinicApi.queryCaseTestCountDown(patientId);
            if (countDownModel != null && countDownModel.getData() != null) {
                infoEntry.setCountDown(countDownModel.getData().getCount_down());
            } else {
                return null;
            }
        } else if (patientSource == RouterUtils.RouterConstants.PATIENT_TYPE_MATCH_EXAM) {
            //活动倒计时
            CountDownModel countDownModel = clinicApi.queryActivityCountDown(patientId);
            if (countDownModel != null && countDownModel.getData() != null) {
                infoEntry.setCountDown(countDownModel.getData().getCount_down());
            } else {
                return null;
            }
        }
        return infoEntry;
    }

    /**
     * Saves the status rows from the status-info response. A null response or null data list saves
     * nothing.
     */
    private void saveStatusInfo(PatientStatusInfoModel statusInfoModel) {
        if (statusInfoModel == null) {
            return;
        }

        List<PatientStatusInfoModel.DataModel> dataModels = statusInfoModel.getData();
        if (dataModels == null) {
            return;
        }

        List<DBClinicPatientStatusInfoEntry> statusInfoEntry = new ArrayList<>();
        PatientStatusInfoModel.DataModel dataModel;
        int size = dataModels.size();
        for (int i = 0; i < size; i++) {
            dataModel = dataModels.get(i);
            DBClinicPatientStatusInfoEntry dbEntry = new DBClinicPatientStatusInfoEntry();
            dbEntry.setPatientId(dataModel.getPatient_id());
            dbEntry.setCurrentScene(dataModel.getCurrent_scene());
            dbEntry.setPatientAnnex(dataModel.getPatient_annex());
            dbEntry.setStatusDesc(dataModel.getStatus_desc());
            dbEntry.setStatusIndex(dataModel.getStatus());
            int healthScore = dataModel.getHealth_score();
            // Status 1 always gets a score of 100, the same rule buildPatientInfo applies.
            if (dataModel.getStatus() == 1) {
                healthScore = 100;
            }
            dbEntry.setHealthScore(healthScore);
            dbEntry.setData_content(dataModel.getData_content());
            statusInfoEntry.add(dbEntry);

            // This is overwritten on every row, so the last row's scene is kept.
            currentScene = dataModel.getCurrent_scene();
        }

        try {
            // A failed insert is only printed, and fetchPatientInfo goes on to build the entry.
            patientStatusDao.create(statusInfoEntry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
