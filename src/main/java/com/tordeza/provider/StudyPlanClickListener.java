/*
 * On click, asks the activity held by the given StudyCalendarAdapter to show its share dialog for
 * the study plan id of the calendar item captured at construction.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.model.response.StudyInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyPlanClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final StudyCalendarAdapter adapter;
    final StudyInfoModel.Data.StudyCalendarItem item;

    StudyPlanClickListener(StudyCalendarAdapter adapter, StudyInfoModel.Data.StudyCalendarItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy supports this call it runs instead, so no share dialog is opened here in
        // that case.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5714)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5714);
            return;
        }
        adapter.activity.showShareDialog(item.getStudy_plan_id());
    }
}
