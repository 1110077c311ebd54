/*
 * Refreshes one patient's local data from the server and returns a summary of progress counts.
 * loadPatientInfo clears the status-info table and fetches both the progress data and the status
 * list. It saves the status list through saveStatusInfo before it checks the progress response.
 * From the progress data it builds menu rows for the inquiry, check, accessory-check and treatment
 * groups and their to-do items, plus flow-info rows. It then replaces the patient's rows matched
 * by deleteNonDisposeItems and fills a PatientInfoEntry with the server's sums, done counts,
 * health score and current scene.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.dao.ClinicMenuItemDao;
import com.tordeza.clinic.dao.PatientStatusInfoDao;
import com.tordeza.clinic.manager.ClinicEntryMapper;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.tordeza.clinic.model.response.AccCheckListModel;
import com.tordeza.clinic.model.response.AccCheckToDoItemModel;
import com.tordeza.clinic.model.response.CheckListModel;
import com.tordeza.clinic.model.response.CheckToDoItemModel;
import com.tordeza.clinic.model.response.InquiryListModel;
import com.tordeza.clinic.model.response.InquiryToDoItemModel;
import com.tordeza.clinic.model.response.PatientFlowInfoDataModel;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.model.response.PatientFlowInfoModel;
import com.tordeza.clinic.model.response.PatientStatusInfoModel;
import com.tordeza.clinic.model.response.TreatListModel;
import com.tordeza.clinic.model.response.TreatToDoItemModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 更新患者信息
 */

public class PatientInfoLoader extends BaseLoader {
    private String patientId;
    private int statusId;
    /**
     * Assigned inside loadPatientInfo and read by saveStatusInfo, so saveStatusInfo depends on
     * loadPatientInfo having set it first.
     */
    private PatientStatusInfoDao flowDao;

    public PatientInfoLoader(Context context, String patientId, int statusId) {
        super(context);
        this.patientId = patientId;
        this.statusId = statusId;
    }


    @Override
    public Object loadInBackground() {
        return loadPatientInfo();
    }

    /**
     * 获取患者信息，并存入本地数据库
     */
    public PatientInfoEntry loadPatientInfo() {
        ClinicMenuItemDao menuItemDao = new ClinicMenuItemDao(getContext());
        ClinicInfoFlowDao infoFlowDao = new ClinicInfoFlowDao(getContext());
        flowDao = new PatientStatusInfoDao(getContext());
        //更新前先移除数据
        flowDao.removeAll();
        PatientApi patientApi = new PatientApi(getContext());
        // Both requests are made before either response is checked. As a result, the status list
        // is saved even when the progress response then fails.
        PatientFlowInfoModel model = patientApi.getProgressPatient(patientId);
        PatientStatusInfoModel statusModel = patientApi.getPatientStatusInfo(patientId);
        //存入健康状态列表
        saveStatusInfo(statusModel);

        // Only the message "0000" counts as success. A null model, any other message, or null data
        // returns null after the status table has already been cleared and rewritten.
        if (null == model || !"0000".equals(model.getMessage())) {
            return null;
        }

        PatientFlowInfoDataModel dataModel = model.getData();
        if (dataModel == null) return null;
        List<PatientFlowInfoItemModel> flowInfoList;
        List<DBClinicInfoFlowEntry> flowEntries = new ArrayList<>();
        List<DBClinicMenuItemEntry> menuItemEntries = new ArrayList<>();
        // Stays 100 when the flow list is null or empty. Otherwise it ends as the health score of
        // the last flow record in list order; for example, scores 80 then 65 give 65.
        int healthScore = 100;

        // This uses the field plus one, and every menu entry below is stored under that value.
        int nextStatusId = this.statusId + 1;

        //问诊项目的查询
        List<InquiryListModel> inquiryList = dataModel.getInquiry_list();
        List<InquiryToDoItemModel> inquiryToDoList;

        if (null != inquiryList) {

            for (InquiryListModel inquiry : inquiryList) {
                // Each group row carries its category's overall sum, and each of its to-do rows is
                // tagged with the group's sub type id. The check, accessory-check and treatment
                // blocks below follow the same pattern.
                menuItemEntries.add(ClinicEntryMapper.inquiryListEntry(patientId, nextStatusId, dataModel.getInquiry_sum(), inquiry));

                inquiryToDoList = inquiry.getInquiry_to_do_list();
                // A group with no to-do list still gets its own row; only its children are
                // skipped.
                if (null == inquiryToDoList) continue;

                for (InquiryToDoItemModel item : inquiryToDoList) {
                    menuItemEntries.add(ClinicEntryMapper.inquiryToDoEntry(patientId, nextStatusId, item, inquiry.getInquiry_sub_type_id()));
                }
            }
        }

        //检查项目的查询
        List<CheckListModel> checkList = dataModel.getCheck_list();
        List<CheckToDoItemModel> checkToDoList;
        if (null != checkList) {
            for (CheckListModel check : checkList) {
                menuItemEntries.add(ClinicEntryMapper.checkListEntry(patientId, nextStatusId, dataModel.getCheck_sum(), check));

                checkToDoList = check.getCheck_to_do_list();
                if (null == checkToDoList) continue;
                for (CheckToDoItemModel item : checkToDoList) {
                    menuItemEntries.add(ClinicEntryMapper.checkToDoEntry(patientId, nextStatusId, item, check.getCheck_sub_type_id()));
                }
            }
        }

        //辅助检查项目
        List<AccCheckListModel> accCheckList = dataModel.getAcc_check_list();
        List<AccCheckToDoItemModel> accCheckToDoList;
        if (null != accCheckList) {
            for (AccCheckListModel item : accCheckList) {
                menuItemEntries.add(ClinicEntryMapper.accCheckListEntry(patientId, nextStatusId, dataModel.getAcc_check_sum(), item));

                accCheckToDoList = item.getAcc_check_to_do_list();
                if (null == accCheckToDoList) continue;

                for (AccCheckToDoItemModel accCheckToDo : accCheckToDoList) {
                    menuItemEntries.add(ClinicEntryMapper.accCheckToDoEntry(patientId, nextStatusId, accCheckToDo, item.getAcc_check_sub_type_id()));
                }
            }
        }

        //治疗项目的查询
        List<TreatListModel> treatList = dataModel.getTreat_list();
        List<TreatToDoItemModel> treatToDoList;
        if (null != treatList) {
            for (TreatListModel treat : treatList) {
                menuItemEntries.add(ClinicEntryMapper.treatListEntry(patientId, nextStatusId, dataModel.getTreat_sum(), treat));

                treatToDoList = treat.getTreat_to_do_list();
                if (null == treatToDoList) continue;

                for (TreatToDoItemModel item : treatToDoList) {
                    menuItemEntries.add(ClinicEntryMapper.treatToDoEntry(patientId, nextStatusId, item, treat.getTreat_sub_type_id()));
                }
            }
        }
        //过程问诊内容
        flowInfoList = dataModel.getPatient_flowinfo_list();
        if (null != flowInfoList) {
            for (PatientFlowInfoItemModel flow : flowInfoList) {
                flowEntries.add(ClinicEntryMapper.patientFlowEntry(patientId, flow));
                healthScore = flow.getHealth_score();
            }
        }
        try {
            // Deletion runs before insertion so the new menu rows replace the old ones. If any
            // step throws, the rest of this block is skipped, yet the summary below is still built
            // and returned.
            menuItemDao.deleteNonDisposeItems(patientId);
            menuItemDao.create(menuItemEntries);
            // Flow rows are inserted with create here, while DiagnosisListLoader2 stores the same
            // kind of row with createOrUpdate.
            infoFlowDao.create(flowEntries);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        PatientInfoEntry infoEntry = new PatientInfoEntry();
        // The entry is assigned to the inherited data field before it is filled, so data and the
        // return value are the same object.
        data = infoEntry;
        infoEntry.setInquiryMaxCount(dataModel.getInquiry_sum());
        infoEntry.setInquiryDoneCount(dataModel.getInquiry_done_cnt());
        infoEntry.setCheckMaxCount(dataModel.getCheck_sum());
        infoEntry.setCheckDoneCount(dataModel.getCheck_done_cnt());
        infoEntry.setAccessoryCheckMaxCount(dataModel.getAcc_check_sum());
        infoEntry.setAccessoryCheckDoneCount(dataModel.getAcc_check_done_cnt());
        infoEntry.setTreatMaxCount(dataModel.getTreat_sum());
        infoEntry.setTreatDoneCount(dataModel.getTreat_done_cnt());
        infoEntry.setHealthScore(healthScore);
        infoEntry.setCurrentScene(dataModel.getCurrent_scene());

        return infoEntry;
    }

    /**
     * Copies each server status record field by field into a new entry and inserts the whole list
     * in one create call. A null model or null data list writes nothing, leaving the table empty
     * after the earlier removeAll. An SQLException is only printed.
     */
    private void saveStatusInfo(PatientStatusInfoModel model) {
        List<PatientStatusInfoModel.DataModel> list;
        if (null == model) return;
        list = model.getData();
        if (null == list) return;

        DBClinicPatientStatusInfoEntry entry;
        PatientStatusInfoModel.DataModel dataModel;
        ArrayList<DBClinicPatientStatusInfoEntry> arrayList = new ArrayList<>();
        for (int i = 0, count = list.size(); i < count; i++) {
            dataModel = list.get(i);
            entry = new DBClinicPatientStatusInfoEntry();
            entry.setPatientId(dataModel.getPatient_id());
            entry.setCurrentScene(dataModel.getCurrent_scene());
            entry.setPatientAnnex(dataModel.getPatient_annex());
            entry.setStatusDesc(dataModel.getStatus_desc());
            entry.setStatusIndex(dataModel.getStatus());
            entry.setHealthScore(dataModel.getHealth_score());
            entry.setData_content(dataModel.getData_content());
            arrayList.add(entry);
        }
        try {
            flowDao.create(arrayList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
