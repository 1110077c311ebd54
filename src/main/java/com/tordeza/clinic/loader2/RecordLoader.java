/*
 * Builds the full record list for one record from entries of every record type, returning the
 * items, the status header positions and each inquiry group's expand state. Entries are walked in
 * order. Types 1 and 2 open a titled section on a type change, and types 3 to 5 also when the
 * operation id changes. Before a new section starts, the previous one is closed with a bottom row,
 * plus an expand item built with 2 when it was an inquiry group in state 2. The caller's
 * stateArray is read and written in place and returned, carrying expand states between loads.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;
import android.util.SparseIntArray;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate.ClinicRecordBottomItem;
import com.tordeza.clinic.adapter.ClinicRecordCheckDelegate.ClinicRecordCheckItem;
import com.tordeza.clinic.adapter.ClinicRecordDiagnoseDelegate.ClinicRecordDiagnoseItem;
import com.tordeza.clinic.adapter.ClinicRecordExpandDelegate.ClinicRecordExpandItem;
import com.tordeza.clinic.adapter.ImageCheckAdapter.ImageCheckItem;
import com.tordeza.clinic.adapter.InquiryAdapter.InquiryItem;
import com.tordeza.clinic.adapter.LaboratoryCheckAdapter.LaboratoryCheckItem;
import com.tordeza.clinic.adapter.LineDividerAdapter.LineDividerItem;
import com.tordeza.clinic.adapter.RecordTitleAdapter.TitleItem;
import com.tordeza.clinic.adapter.RecordTreatAdapter.TreatItem;
import com.tordeza.clinic.adapter.StatusInfoAdapter.StatusInfoItem;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;

import java.util.ArrayList;
import java.util.List;

public class RecordLoader extends KeyedLoader {

    /**
     * Holds the inquiry expand state keyed by group number from 1; a group never stored reads as
     * 0. This is the caller's array, changed in place during loading.
     */
    private SparseIntArray stateArray;

    /**
     * Section titles by index: 0 inquiry, 1 check, 2 accessory check, 3 treatment, 4 diagnosis. An
     * index is read only when an entry of that type opens a section.
     */
    private String[] titles;

    public RecordLoader(Context context, String recordId, SparseIntArray array, String[] titles) {
        super(context, recordId);
        this.stateArray = array;
        this.titles = titles;
    }

    @Override
    public Object loadInBackground() {
        return loadRecordItems();
    }

    public RecordResult loadRecordItems() {
        RecordResult result = new RecordResult();
        ArrayList<Integer> posArray = new ArrayList<>();
        ArrayList<me.drakeet.multitype.Item> items = new ArrayList<>();
        // A null DAO result returns null; an empty list returns a result with empty items and
        // positions.
        List<DBClinicInfoFlowEntry> entries = new ClinicInfoFlowDao(getContext()).listByPatientAny(recordId);

        if (entries == null)
            return null;

        // groupIdx numbers inquiry sections from 1 and rowIdx numbers rows within the current
        // section. pervType holds the previous entry's type, or -1 before the first entry.
        int groupIdx = 0;
        int rowIdx = 1;
        int pervType = -1;
        String opId = "";
        String safeSubTypeName = "";

        int size = entries.size();
        for (int index = 0; index < size; index++) {
            DBClinicInfoFlowEntry entry = entries.get(index);
            int type = entry.getRecord_type();

            switch (type) {
                // status header
                case 0:
                    // A header closes the previous section unless it is the first entry or follows
                    // another header, so consecutive headers sit back to back.
                    if (pervType >= 0 && pervType != type) {

                        if (pervType == 1 && 2 == stateArray.get(groupIdx, 0)) {
                            ClinicRecordExpandItem expItem = new ClinicRecordExpandItem(groupIdx, 2);
                            items.add(expItem);
                        }

                        ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                        items.add(btmitem);
                    }
                    // Recorded before the add, so each value is the header's own index in items;
                    // with five items already built, the header sits at 5.
                    posArray.add(items.size());
                    String status = getContext().getString(ClinicResourceIds.StringRes.status_index, entry.getStatus_id());
                    // Status 1 always shows a score of 100; other statuses show the entry's health
                    // score.
                    int score = (entry.getStatus_id() == 1) ? 100 : entry.getHealth_score();
                    StatusInfoItem statuItem = new StatusInfoItem(status, entry.getRecord_question(), score);
                    items.add(statuItem);
                    break;
                // inquiry: shows two rows, then an expand/collapse item depending on the group state
                case 1:
                    // A new inquiry section gets a bottom row first unless a status header came
                    // just before, and this includes the very first entry, where pervType is -1.
                    // It then gets its title and the next group number.
                    if (pervType != type) {

                        if (pervType != 0) {
                            ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                            items.add(btmitem);
                        }

                        rowIdx = 1;
                        TitleItem titleItem = new TitleItem(titles[0],
                            ClinicResourceIds.DrawableRes.ic_clinic_inquiry_small);
                        items.add(titleItem);
                        groupIdx++;
                    }

                    // Read after the increment, so this is the current group's state.
                    int state = stateArray.get(groupIdx, 0);

                    // The first two inquiry rows of a group are always listed.
                    if (rowIdx <= 2) {

                        InquiryItem item = new InquiryItem(entry);
                        items.add(item);
                        rowIdx++;

                    } else if (rowIdx == 3) {

                        // At the third row, states 0 and 1 add an expand item built with 1 in
                        // place of the row, and state 0 is stored as 1 in the caller's array.
                        // State 2 lists the row.
                        switch (state) {
                            case 0:
                                ClinicRecordExpandItem expItem = new ClinicRecordExpandItem(groupIdx, 1);
                                items.add(expItem);
                                stateArray.put(groupIdx, 1);
                                rowIdx++;

                                break;
                            case 1:
                                ClinicRecordExpandItem item = new ClinicRecordExpandItem(groupIdx, 1);
                                items.add(item);
                                rowIdx++;
                                break;
                            case 2:
                                InquiryItem iitem = new InquiryItem(entry);
                                items.add(iitem);
                                rowIdx++;
                                break;
                        }

                    } else {
                        // Beyond the third row only state 2 lists entries; in states 0 and 1
                        // rowIdx stays at 4 and the rest are left out. A five-entry group gives
                        // two rows and an expand item in state 0 or 1. In state 2 it gives five
                        // rows, then an expand item built with 2 when the section closes.
                        switch (state) {
                            case 0:
                            case 1:
                                break;
                            case 2:
                                InquiryItem item = new InquiryItem(entry);
                                items.add(item);
                                rowIdx++;
                                break;
                        }
                    }
                    break;
                // check
                case 2:
                    // Check entries form one section per run of the type, numbered from 1,
                    // whatever their operation id.
                    if (pervType != type) {
                        rowIdx = 1;

                        if (pervType != 0) {

                            // This closing step, an expand item for a state-2 inquiry group and
                            // then a bottom row, is repeated in the status-header case and in each
                            // of types 3 to 5.
                            if (pervType == 1 && 2 == stateArray.get(groupIdx, 0)) {
                                ClinicRecordExpandItem expItem = new ClinicRecordExpandItem(groupIdx, 2);
                                items.add(expItem);
                            }
                            ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                            items.add(btmitem);
                        }

                        TitleItem titleItem = new TitleItem(titles[1],
                            ClinicResourceIds.DrawableRes.ic_clinic_check_small);
                        items.add(titleItem);
                    }

                    ClinicRecordCheckItem item = new ClinicRecordCheckItem(rowIdx, entry);
                    items.add(item);
                    rowIdx++;
                    break;
                // accessory check
                case 3:

                    // Accessory checks open a new section on a type change or when the operation
                    // id differs from the last one seen, and the title carries this entry's time
                    // cost.
                    if (pervType != type || !opId.equals(entry.getOp_id())) {
                        rowIdx = 1;
                        safeSubTypeName = "";

                        if (pervType != 0) {

                            if (pervType == 1 && 2 == stateArray.get(groupIdx, 0)) {
                                ClinicRecordExpandItem expItem = new ClinicRecordExpandItem(groupIdx, 2);
                                items.add(expItem);
                            }

                            ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                            items.add(btmitem);
                        }

                        TitleItem titleItem = new TitleItem(titles[2],
                            ClinicResourceIds.DrawableRes.ic_clinic_accessory_check_small, entry.getTime_cost());
                        items.add(titleItem);
                    }

                    // A divider comes before each change of sub-type name. Because a new section
                    // clears the name, its first entry gets one unless that name is empty.
                    if (!safeSubTypeName.equals(entry.getDispose_sub_type_name())) {
                        me.drakeet.multitype.Item item1 = new LineDividerItem();
                        items.add(item1);
                    }

                    String typeName = "[" + entry.getDispose_sub_type_name() + "]";

                    // Sub-type 1 with result type 6 becomes a laboratory row, with the bracketed
                    // name passed apart from the question. Every other case becomes an image row
                    // whose text starts with the bracketed name, such as [X] before the question.
                    if (entry.getDispose_sub_type_id() == 1) {
                        if (entry.getResult_type() == 6) {
                            LaboratoryCheckItem checkItem = new LaboratoryCheckItem(rowIdx, entry.getRecord_question(), entry.getResult_id(), typeName, entry.getRecord_answer());
                            items.add(checkItem);
                        } else {
                            ImageCheckItem checkItem = new ImageCheckItem(rowIdx, entry.getResult_type(), typeName + entry.getRecord_question(), entry.getResult_id(), entry.getRecord_answer());
                            items.add(checkItem);
                        }
                    } else {
                        ImageCheckItem checkItem = new ImageCheckItem(rowIdx, entry.getResult_type(), typeName + entry.getRecord_question(), entry.getResult_id(), entry.getRecord_answer());
                        items.add(checkItem);
                    }

                    safeSubTypeName = entry.getDispose_sub_type_name();
                    rowIdx++;

                    // opId is shared by types 3, 4 and 5 and is updated only by them, so checks
                    // and inquiries leave it unchanged.
                    opId = entry.getOp_id();

                    break;
                // treatment
                case 4:
                    // Treatment sections split on type or operation id in the same way as
                    // accessory checks, and each row's text is formatted from the sub-type name
                    // and the question.
                    if (pervType != type || !opId.equals(entry.getOp_id())) {
                        rowIdx = 1;

                        if (pervType != 0) {

                            if (pervType == 1 && 2 == stateArray.get(groupIdx, 0)) {
                                ClinicRecordExpandItem expItem = new ClinicRecordExpandItem(groupIdx, 2);
                                items.add(expItem);
                            }

                            ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                            items.add(btmitem);
                        }

                        TitleItem titleItem = new TitleItem(titles[3],
                            ClinicResourceIds.DrawableRes.ic_clinic_treat_small, entry.getTime_cost());
                        items.add(titleItem);
                    }

                    String t = getContext().getString(ClinicResourceIds.StringRes.record_treat_content,
                        entry.getDispose_sub_type_name(), entry.getRecord_question());
                    TreatItem treatItem = new TreatItem(rowIdx, t);
                    items.add(treatItem);
                    opId = entry.getOp_id();
                    rowIdx++;
                    break;
                // diagnosis
                case 5:
                    // Diagnosis sections split on type or operation id; each row carries the
                    // question, its number and the diagnosis type.
                    if (pervType != type || !opId.equals(entry.getOp_id())) {
                        rowIdx = 1;

                        if (pervType != 0) {

                            if (pervType == 1 && 2 == stateArray.get(groupIdx, 0)) {
                                ClinicRecordExpandItem expItem = new ClinicRecordExpandItem(groupIdx, 2);
                                items.add(expItem);
                            }

                            ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                            items.add(btmitem);
                        }

                        TitleItem titleItem = new TitleItem(titles[4],
                            ClinicResourceIds.DrawableRes.ic_clinic_diagnose_small, entry.getTime_cost());
                        items.add(titleItem);
                    }

                    ClinicRecordDiagnoseItem diagnoseItem = new ClinicRecordDiagnoseItem(entry.getRecord_question(), rowIdx, entry.getDiag_type());
                    items.add(diagnoseItem);
                    safeSubTypeName = entry.getDispose_sub_type_name();
                    opId = entry.getOp_id();
                    rowIdx++;
                    break;
            }

            // The final expand row is added only when the last entry is an inquiry.
            if ((index + 1) >= size && type != 0) {

                // After the last entry the open section is closed in the same way, except when the
                // list ends with a status header, which gets no bottom row.
                if (type == 1 && 2 == stateArray.get(groupIdx, 0)) {
                    ClinicRecordExpandItem expItem = new ClinicRecordExpandItem(groupIdx, 2);
                    items.add(expItem);
                }

                ClinicRecordBottomItem btmitem = new ClinicRecordBottomItem();
                items.add(btmitem);
            }

            // Updated only after the whole switch, so every case above compares against the
            // previous entry's type.
            pervType = type;
        }

        result.items = items;
        result.headerPositions = posArray;
        // The same array given to the constructor, now holding any states set to 1 above.
        result.states = stateArray;
        return result;
    }

    /**
     * Holds the items, the header indices in list order and the expand states; its fields are
     * package-private and are set only by loadRecordItems.
     */
    public static class RecordResult {

        ArrayList<me.drakeet.multitype.Item> items;

        ArrayList<Integer> headerPositions;

        SparseIntArray states;

        public ArrayList<me.drakeet.multitype.Item> getItems() {
            return items;
        }

        public ArrayList<Integer> getHeaderPositions() {
            return headerPositions;
        }

        public SparseIntArray getStates() {
            return states;
        }
    }
}
