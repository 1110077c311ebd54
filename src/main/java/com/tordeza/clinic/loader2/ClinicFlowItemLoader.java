/*
 * Turns the patient's locally stored flow entries from the type-three DAO list into a flat list of
 * multitype Items for display. Each entry is compared with the previous one. A change of status_id
 * adds a status title, a change of op_id adds a top block and a time item, and a change of
 * dispose_sub_type_id adds a category title with an icon. The entry itself then becomes a
 * laboratory or image check item, and a bottom divider closes each op/status run. Grouping looks
 * only at neighbouring entries, so entries with equal keys must already be next to each other in
 * the DAO's order to get one header per group.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.ImageCheckAdapter;
import com.tordeza.clinic.adapter.LaboratoryCheckAdapter;
import com.tordeza.clinic.adapter.RecordTimeAdapter;
import com.tordeza.clinic.adapter.RecordTitleLeftAdapter;
import com.tordeza.clinic.adapter.SimplyTopAdapter;
import com.tordeza.clinic.adapter.StatusTitleAdapter;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊流水加载器
 */
public class ClinicFlowItemLoader extends KeyedLoader<ArrayList<Item>> {

    /**
     * 就诊流水加载器
     *
     * @param patientId 就诊ID
     */
    public ClinicFlowItemLoader(Context context, String patientId) {
        super(context, patientId);
    }

    @Override
    public ArrayList<Item> loadInBackground() {
        return loadFlowItems();
    }

    /**
     * 加载流水
     */
    public ArrayList<Item> loadFlowItems() {
        ArrayList<Item> list = new ArrayList<>();

        ClinicInfoFlowDao dao = new ClinicInfoFlowDao(getContext());
        // recordId is the inherited key. A null list from the DAO makes the whole load return
        // null, while an empty list yields an empty item list.
        List<DBClinicInfoFlowEntry> infoFlowList = dao.listTypeThreeByPatient(recordId);
        if (infoFlowList == null) {
            return null;
        }

        // These starting values differ from the first entry's keys in the usual case, so the first
        // entry gets its status title and top block. A first entry whose status_id is 0 gets no
        // status title.
        int currentStatusId = 0;
        String currentOpidId = "";
        int currentRecordId = 0;

        int size = infoFlowList.size();
        DBClinicInfoFlowEntry entry;
        int ordinal = 1;    //序号

        for (int i = 0; i < size; i++) {
            entry = infoFlowList.get(i);

            int statusId = entry.getStatus_id();
            String opidId = entry.getOp_id();

            // 是否状态标题
            if (currentStatusId != statusId) {
                // The title text is the status_index string resource formatted with the status id,
                // so status 2 is shown through that format with 2.
                list.add(new StatusTitleAdapter.StatusTitleItem(getContext().getString(ClinicResourceIds.StringRes.status_index, statusId)));
            }

            // 是否就诊对象标题
            if (!currentOpidId.equals(opidId)) {
                // Resetting currentRecordId to 0 forces a category title for the first entry of a
                // new op group, unless its sub type id is 0. The ordinal restarts at 1 for that
                // group.
                currentRecordId = 0;
                ordinal = 1;
                list.add(new SimplyTopAdapter.SimplyTopItem());
                list.add(new RecordTimeAdapter.TimeItem(entry.getTime_cost()));
            }

            // 是否查看分类
            int flowRecordId = entry.getDispose_sub_type_id();
            // Sub type 1 gets the small laboratory icon in its title, and every other sub type
            // gets the small image icon.
            if (currentRecordId != flowRecordId) {
                // 条码显示
                if (flowRecordId == 1) {
                    list.add(new RecordTitleLeftAdapter.TitleLeftItem(
                            entry.getDispose_sub_type_name(),
                            ClinicResourceIds.DrawableRes.img_clinic_accessory_check_laboratory_small));
                }
                else {
                    list.add(new RecordTitleLeftAdapter.TitleLeftItem(
                            entry.getDispose_sub_type_name(),
                            ClinicResourceIds.DrawableRes.img_clinic_accessory_check_image_small));
                }
            }

            // 条码显示
            if (flowRecordId == 1) {
                // Within sub type 1, result_type 6 becomes a laboratory item, which does not carry
                // the result type. Any other result type becomes an image item that does carry it.
                if(entry.getResult_type() == 6){
                    list.add(
                            new LaboratoryCheckAdapter.LaboratoryCheckItem(
                                    ordinal,
                                    entry.getRecord_question(),
                                    entry.getResult_id(),
                                    entry.getRecord_answer()));
                }else{
                    list.add(
                            new ImageCheckAdapter.ImageCheckItem(
                                    ordinal,
                                    entry.getResult_type(),
                                    entry.getRecord_question(),
                                    entry.getResult_id(),
                                    entry.getRecord_answer()));
                }
            }
            // 常规显示
            else {
                list.add(new ImageCheckAdapter.ImageCheckItem(
                        ordinal,
                        entry.getResult_type(),
                        entry.getRecord_question(),
                        entry.getResult_id(),
                        entry.getRecord_answer()));
            }

            // 下一个项
            currentStatusId = statusId;
            currentOpidId = opidId;
            currentRecordId = flowRecordId;
            // The ordinal is reset only when op_id changes, not when the category changes. Op A
            // with sub types 1, 1, 2 numbers its entries 1, 2, 3.
            ordinal++;

            // 是否在结尾需要分割线
            if (i + 1 < size) {
                DBClinicInfoFlowEntry next = infoFlowList.get(i + 1);

                if (!opidId.equals(next.getOp_id()) || statusId != next.getStatus_id()) {
                    list.add(new ClinicRecordBottomDelegate.ClinicRecordBottomItem());
                }
            } else {
                list.add(new ClinicRecordBottomDelegate.ClinicRecordBottomItem());
            }


        }
        return list;
    }
}
