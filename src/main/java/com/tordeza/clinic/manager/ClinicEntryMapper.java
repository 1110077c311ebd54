/*
 * Builds database entry objects for one patient from server response models, and copies entries
 * between their stored and temporary forms. Each list model becomes a top-level menu entry and
 * each to-do model a second-level entry linked to its parent by the id passed as currentId. A
 * numeric disposeType tags the category: 1 inquiry, 2 check, 3 acc check, 4 treat and 5 diag. The
 * flow model becomes an info-flow entry keyed by patient, dispose and status. The class holds no
 * state, so its methods can be called in any order.
 */
package com.tordeza.clinic.manager;

import com.tordeza.clinic.model.entry.DBClinicBasisEntry;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;
import com.tordeza.clinic.model.entry.DBClinicMenuItemTempEntry;
import com.tordeza.clinic.model.response.AccCheckListModel;
import com.tordeza.clinic.model.response.AccCheckToDoItemModel;
import com.tordeza.clinic.model.response.CheckListModel;
import com.tordeza.clinic.model.response.CheckToDoItemModel;
import com.tordeza.clinic.model.response.DiagItemModel;
import com.tordeza.clinic.model.response.InquiryListModel;
import com.tordeza.clinic.model.response.InquiryToDoItemModel;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.model.response.TreatListModel;
import com.tordeza.clinic.model.response.TreatToDoItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; every method is static and returns a newly created entry or list.
 */
public class ClinicEntryMapper {
    /**
     * Builds a top-level acc-check entry. The sub-type id is turned into a string by concatenating
     * it with an empty string, so 12 becomes "12". The caller's beginIndex is stored as maxCount.
     */
    public static DBClinicMenuItemEntry accCheckListEntry(String id, int statusId, int beginIndex, AccCheckListModel entity) {
        DBClinicMenuItemEntry entry = new DBClinicMenuItemEntry();
        entry.setTreeType(DBClinicMenuItemEntry.TREE_FIRST);
        entry.setName(entity.getAcc_check_sub_type_name());
        entry.setDisposeId(entity.getAcc_check_sub_type_id() + "");
        entry.setDisposeType(3);
        entry.setStatusId(statusId);
        entry.setPatientId(id);
        entry.setMaxCount(beginIndex);
        entry.setIcon(entity.getAcc_check_sub_type_icon());
        return entry;
    }

    /**
     * Builds a second-level acc-check entry under the top-level entry whose id is passed as
     * currentId. The model's done flag becomes doneType. DisposeType 3 matches the top-level
     * acc-check entries, so both levels share one category. No maxCount or icon is set at this
     * level.
     */
    public static DBClinicMenuItemEntry accCheckToDoEntry(String id, int statusId, AccCheckToDoItemModel todoEntity, int currentId) {
        DBClinicMenuItemEntry item = new DBClinicMenuItemEntry();
        item.setTreeType(DBClinicMenuItemEntry.TREE_SECOND);
        item.setName(todoEntity.getAcc_check_name());
        item.setDisposeId(todoEntity.getAcc_check_id());
        item.setDoneType(todoEntity.getAcc_check_is_done());
        item.setDisposeType(3);
        item.setStatusId(statusId);
        item.setPatientId(id);
        item.setParentId(currentId);
        return item;
    }

    /**
     * Same shape as the acc-check list entry but tagged with disposeType 1, so inquiry entries can
     * be told apart from the other categories in the shared entry table.
     */
    public static DBClinicMenuItemEntry inquiryListEntry(String id, int statusId, int beginIndex, InquiryListModel entity) {
        DBClinicMenuItemEntry entry = new DBClinicMenuItemEntry();
        entry.setTreeType(DBClinicMenuItemEntry.TREE_FIRST);
        entry.setName(entity.getInquiry_sub_type_name());
        entry.setDisposeId(entity.getInquiry_sub_type_id() + "");
        entry.setDisposeType(1);
        entry.setStatusId(statusId);
        entry.setPatientId(id);
        entry.setMaxCount(beginIndex);
        entry.setIcon(entity.getInquiry_sub_type_icon());
        return entry;
    }

    /**
     * Second-level inquiry entry. It uses disposeType 1 to match its parent and links to that
     * parent through currentId.
     */
    public static DBClinicMenuItemEntry inquiryToDoEntry(String id, int statusId, InquiryToDoItemModel todoEntity, int currentId) {
        DBClinicMenuItemEntry item = new DBClinicMenuItemEntry();
        item.setTreeType(DBClinicMenuItemEntry.TREE_SECOND);
        item.setName(todoEntity.getInquiry_name());
        item.setDisposeId(todoEntity.getInquiry_id());
        item.setDoneType(todoEntity.getInquiry_is_done());
        item.setDisposeType(1);
        item.setStatusId(statusId);
        item.setPatientId(id);
        item.setParentId(currentId);
        return item;
    }

    /**
     * Top-level check entry tagged with disposeType 2. Unlike the other list builders, it also
     * carries a highlight id.
     */
    public static DBClinicMenuItemEntry checkListEntry(String id, int statusId, int beginIndex, CheckListModel entity) {
        DBClinicMenuItemEntry entry = new DBClinicMenuItemEntry();
        entry.setTreeType(DBClinicMenuItemEntry.TREE_FIRST);
        entry.setName(entity.getCheck_sub_type_name());
        entry.setDisposeId(entity.getCheck_sub_type_id() + "");
        entry.setDisposeType(2);
        entry.setStatusId(statusId);
        entry.setPatientId(id);
        // Only check entries fill extraData; the entries from the other list builders leave it
        // unset.
        entry.setExtraData(entity.getCheck_highlight_id());
        entry.setMaxCount(beginIndex);
        entry.setIcon(entity.getCheck_sub_type_icon());
        return entry;
    }

    /**
     * Second-level check entry. It uses disposeType 2 to match its parent and links to that parent
     * through currentId.
     */
    public static DBClinicMenuItemEntry checkToDoEntry(String id, int statusId, CheckToDoItemModel todoEntity, int currentId) {
        DBClinicMenuItemEntry item = new DBClinicMenuItemEntry();
        item.setTreeType(DBClinicMenuItemEntry.TREE_SECOND);
        item.setName(todoEntity.getCheck_name());
        item.setDisposeId(todoEntity.getCheck_id());
        item.setDoneType(todoEntity.getCheck_is_done());
        item.setDisposeType(2);
        item.setStatusId(statusId);
        item.setPatientId(id);
        item.setParentId(currentId);
        return item;
    }

    /**
     * Top-level treat entry tagged with disposeType 4, built the same way as the other list
     * entries.
     */
    public static DBClinicMenuItemEntry treatListEntry(String id, int statusId, int beginIndex, TreatListModel entity) {
        DBClinicMenuItemEntry entry = new DBClinicMenuItemEntry();
        entry.setTreeType(DBClinicMenuItemEntry.TREE_FIRST);
        entry.setName(entity.getTreat_sub_type_name());
        entry.setDisposeId(entity.getTreat_sub_type_id() + "");
        entry.setDisposeType(4);
        entry.setStatusId(statusId);
        entry.setPatientId(id);
        entry.setMaxCount(beginIndex);
        entry.setIcon(entity.getTreat_sub_type_icon());
        return entry;
    }

    /**
     * Second-level treat entry. It uses disposeType 4 to match its parent and links to that parent
     * through currentId.
     */
    public static DBClinicMenuItemEntry treatToDoEntry(String id, int statusId, TreatToDoItemModel todoEntity, int currentId) {
        DBClinicMenuItemEntry item = new DBClinicMenuItemEntry();
        item.setTreeType(DBClinicMenuItemEntry.TREE_SECOND);
        item.setName(todoEntity.getTreat_name());
        item.setDisposeId(todoEntity.getTreat_id());
        item.setDoneType(todoEntity.getTreat_is_done());
        item.setDisposeType(4);
        item.setStatusId(statusId);
        item.setPatientId(id);
        item.setParentId(currentId);
        return item;
    }

    /**
     * Builds a diag entry with disposeType 5. It sets no tree type and no parent id, so it sits
     * outside the two-level list and to-do tree.
     */
    public static DBClinicMenuItemEntry diagEntry(String id, int statusId, DiagItemModel entity) {
        DBClinicMenuItemEntry item = new DBClinicMenuItemEntry();
        item.setName(entity.getDiag_name());
        item.setDisposeId(entity.getDiag_id());
        // For diag entries, doneType holds the model's diag type rather than a done flag.
        item.setDoneType(entity.getDiag_type());
        item.setDisposeType(5);
        item.setStatusId(statusId);
        item.setPatientId(id);
        return item;
    }

    /**
     * Copies every field of the flow model one to one onto a new info-flow entry and tags it with
     * the patient id.
     */
    public static DBClinicInfoFlowEntry patientFlowEntry(String id, PatientFlowInfoItemModel entity) {
        DBClinicInfoFlowEntry item = new DBClinicInfoFlowEntry();
        item.setPatientId(id);
        item.setDispose_sub_type_name(entity.getDispose_sub_type_name());
        item.setDispose_sub_type_id(entity.getDispose_sub_type_id());
        item.setHealth_score(entity.getHealth_score());
        item.setOp_id(entity.getOp_id());
        item.setRecord_id(entity.getRecord_id());
        item.setRecord_question(entity.getRecord_question());
        item.setRecord_answer(entity.getRecord_answer());
        item.setRecord_type(entity.getRecord_type());
        item.setResult_id(entity.getResult_id());
        item.setResult_type(entity.getResult_type());
        item.setStatus_id(entity.getStatus_id());
        item.setStatus_name(entity.getStatus_name());
        item.setTime_cost(entity.getTime_cost());
        item.setDispose_id(entity.getDispose_id());
        item.setDiag_type(entity.getDiag_type());
        // The key joins patient id, dispose id and status id with "_" between them, so dispose id 1
        // at status 23 and dispose id 12 at status 3 stay apart. For example, "p1", "7" and 3 give
        // "p1_7_3".
        item.setId(id + "_" + entity.getDispose_id() + "_" + entity.getStatus_id());
        item.setRecord_time(entity.getRecord_time());
        return item;
    }


    /**
     * Copies menu entries into temporary entries, one per input in the same order. An empty list
     * gives an empty list, and a null list throws NullPointerException at the loop.
     */
    public static List<DBClinicMenuItemTempEntry> toTempMenuItems(List<DBClinicMenuItemEntry> users) {
        List<DBClinicMenuItemTempEntry> newList = new ArrayList<>();
        for (DBClinicMenuItemEntry student : users) {
            DBClinicMenuItemTempEntry tmpStudent = new DBClinicMenuItemTempEntry();
            tmpStudent.setName(student.getName());
            tmpStudent.setDisposeId(student.getDisposeId());
            tmpStudent.setDoneType(student.getDoneType());
            // DisposeType is set to 5 whatever the source entry held, so entries of any category
            // come out tagged as diag.
            tmpStudent.setDisposeType(5);
            tmpStudent.setPatientId(student.getPatientId());
            tmpStudent.setStatusId(student.getStatusId());
            // The id is the patient id followed directly by the dispose id, with no separator; for
            // example, "p1" and "7" give "p17".
            tmpStudent.setId(student.getPatientId() + student.getDisposeId());
            newList.add(tmpStudent);
        }
        return newList;
    }


    /**
     * Copies temporary entries back into menu entries. Only name, dispose id, done type, patient
     * id and status id are carried over, and disposeType is set to 5. Id, tree type, parent id,
     * maxCount and icon stay at the new entry's defaults.
     */
    public static List<DBClinicMenuItemEntry> toMenuItems(List<DBClinicMenuItemTempEntry> users) {
        List<DBClinicMenuItemEntry> newList = new ArrayList<>();
        for (DBClinicMenuItemTempEntry student : users) {
            DBClinicMenuItemEntry tmpStudent = new DBClinicMenuItemEntry();
            tmpStudent.setName(student.getName());
            tmpStudent.setDisposeId(student.getDisposeId());
            tmpStudent.setDoneType(student.getDoneType());
            tmpStudent.setDisposeType(5);
            tmpStudent.setPatientId(student.getPatientId());
            tmpStudent.setStatusId(student.getStatusId());
            newList.add(tmpStudent);
        }
        return newList;
    }


    /**
     * Copies the same seven basis fields onto new temporary entries, keeping the input order. An
     * empty list gives an empty list.
     */
    public static List<DBClinicBasisTempEntry> toBasisTempEntries(List<DBClinicBasisEntry> users) {
        List<DBClinicBasisTempEntry> newList = new ArrayList<>();
        for (DBClinicBasisEntry student : users) {
            DBClinicBasisTempEntry tmpStudent = new DBClinicBasisTempEntry();
            tmpStudent.setDiag_id(student.getDiag_id());
            tmpStudent.setDiag_dispose_type(student.getDiag_dispose_type());
            tmpStudent.setDispose_id(student.getDispose_id());
            tmpStudent.setReasonName(student.getReasonName());
            tmpStudent.setRecord_id(student.getRecord_id());
            tmpStudent.setRecord_type(student.getRecord_type());
            tmpStudent.setStatusId(student.getStatusId());
            newList.add(tmpStudent);
        }
        return newList;
    }

    /**
     * Reverses the basis copy above using the same seven fields, so a round trip through both
     * methods keeps them.
     */
    public static List<DBClinicBasisEntry> toBasisEntries(List<DBClinicBasisTempEntry> users) {
        List<DBClinicBasisEntry> newList = new ArrayList<>();
        for (DBClinicBasisTempEntry student : users) {
            DBClinicBasisEntry tmpStudent = new DBClinicBasisEntry();
            tmpStudent.setDiag_id(student.getDiag_id());
            tmpStudent.setDiag_dispose_type(student.getDiag_dispose_type());
            tmpStudent.setDispose_id(student.getDispose_id());
            tmpStudent.setReasonName(student.getReasonName());
            tmpStudent.setRecord_id(student.getRecord_id());
            tmpStudent.setRecord_type(student.getRecord_type());
            tmpStudent.setStatusId(student.getStatusId());
            newList.add(tmpStudent);
        }
        return newList;
    }
}
