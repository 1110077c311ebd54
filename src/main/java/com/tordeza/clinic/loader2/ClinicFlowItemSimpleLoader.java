/*
 * Builds a display list of multitype Items from the patient's type-two flow entries stored in the
 * local DAO. Like the detailed flow loader, it compares each entry with the previous one: a status
 * title is added when status_id changes and a top block when op_id changes. It adds no time items
 * or category titles, and passes each whole entry, with its running ordinal, to one check item
 * type. A bottom divider closes each op/status run, and a null DAO list makes the load return
 * null.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.clinic.adapter.ClinicRecordCheckDelegate;
import com.tordeza.clinic.adapter.ClinicRecordBottomDelegate;
import com.tordeza.clinic.adapter.SimplyTopAdapter;
import com.tordeza.clinic.adapter.StatusTitleAdapter;
import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.dao.ClinicInfoFlowDao;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import me.drakeet.multitype.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评流水加载器
 */
public class ClinicFlowItemSimpleLoader extends KeyedLoader<ArrayList<Item>> {

    /**
     * 测评流水加载器
     *
     * @param patientId 就诊ID
     */
    public ClinicFlowItemSimpleLoader(Context context, String patientId) {
        super(context, patientId);
    }

    @Override
    public ArrayList<Item> loadInBackground() {
        return loadFlowItemsSimple();
    }

    /**
     * 加载测评流水
     */
    public ArrayList<Item> loadFlowItemsSimple() {
        ArrayList<Item> list = new ArrayList<>();

        ClinicInfoFlowDao dao = new ClinicInfoFlowDao(getContext());
        List<DBClinicInfoFlowEntry> infoFlowList = dao.listTypeTwoByPatient(recordId);
        // Null from the DAO gives null, and an empty list gives an empty item list.
        if (infoFlowList == null) {
            return null;
        }

        int currentStatusId = 0;
        String currentOpidId = "";

        int size = infoFlowList.size();
        DBClinicInfoFlowEntry entry;
        int ordinal = 1;    //序号

        for (int i = 0; i < size; i++) {
            entry = infoFlowList.get(i);

            int statusId = entry.getStatus_id();
            String opidId = entry.getOp_id();

            // 是否状态标题
            if (currentStatusId != statusId) {
                list.add(new StatusTitleAdapter.StatusTitleItem(getContext().getString(ClinicResourceIds.StringRes.status_index, statusId)));
            }

            // 是否就诊对象标题
            if (!currentOpidId.equals(opidId)) {
                // Numbering restarts at 1 for each new op_id, so two op groups of three entries
                // each are numbered 1, 2, 3 and 1, 2, 3.
                ordinal = 1;
                list.add(new SimplyTopAdapter.SimplyTopItem());
            }

            // 展示不同的view
            list.add(new ClinicRecordCheckDelegate.ClinicRecordCheckItem(ordinal, entry));

            // 是否在结尾需要分割线
            if (i + 1 < size) {
                // The next entry is checked so that a divider goes only where op_id or status_id
                // changes, plus after the very last entry.
                DBClinicInfoFlowEntry next = infoFlowList.get(i + 1);

                if (!opidId.equals(next.getOp_id()) || statusId != next.getStatus_id()) {
                    list.add(new ClinicRecordBottomDelegate.ClinicRecordBottomItem());
                }
            } else {
                list.add(new ClinicRecordBottomDelegate.ClinicRecordBottomItem());
            }

            // 下一个项
            ordinal++;
            // Updating the current keys after the divider check is harmless, because that check
            // compares the local opidId and statusId with the next entry.
            currentOpidId = opidId;
            currentStatusId = statusId;
        }
        return list;
    }
}
