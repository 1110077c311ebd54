/*
 * Fetches a lab report's items through PatientApi.checkLabInfo and wraps each one as a
 * CheckReportAdapter report item.
 */
package com.tordeza.clinic.loader2;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.clinic.adapter.CheckReportAdapter;
import com.tordeza.clinic.manager.PatientApi;
import com.tordeza.clinic.model.response.ReportItemModel;
import com.tordeza.clinic.model.response.ReportModel;

import java.util.ArrayList;
import java.util.List;

public class ReportItemsLoader extends BaseLoader {

    private String reportId;

    public ReportItemsLoader(Context context, String id) {
        super(context);
        reportId = id;
    }

    @Override
    public Object loadInBackground() {
        return loadReportItems();
    }

    public ArrayList<me.drakeet.multitype.Item> loadReportItems() {
        // Stays null when the reply, its data or its item list is missing or empty. Callers
        // therefore get null rather than an empty list.
        ArrayList<me.drakeet.multitype.Item> items = null;
        PatientApi patientRequest = new PatientApi(getContext());
        ReportModel reportModel = patientRequest.checkLabInfo(reportId);
        if (reportModel != null && reportModel.getData() != null) {
            List<ReportItemModel> item_list = reportModel.getData().getLab_info_list();
            if (item_list != null && item_list.size() != 0) {
                items = new ArrayList<>();
                int count = item_list.size();
                for (int i = 0; i < count; i++) {
                    ReportItemModel model = item_list.get(i);
                    // Overwrites each model's sort id with its 1-based position, so the first item
                    // gets 1. The returned models themselves are modified.
                    model.setSort_id(i + 1);
                    items.add(new CheckReportAdapter.ReportItem(model));
                }
            }
        }
        return items;
    }
}
