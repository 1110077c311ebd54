/*
 * Opens the study detail screen for one study plan row: StudyPlanAdapter creates one listener per
 * bind with that row's item, and onClick passes the adapter's activity plus the item's plan id,
 * abstract URL, column name, title, abstract and comment count to StudyInfoActivity.start.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.activity.StudyInfoActivity;
import com.tordeza.model.response.StudyInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final StudyPlanAdapter adapter;
    final StudyInfoModel.Data.StudyInfoItem item;

    StudyInfoClickListener(StudyPlanAdapter adapter, StudyInfoModel.Data.StudyInfoItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // If PatchProxy takes over the call, the launch below does not run.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5731)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5731);
            return;
        }
        StudyInfoActivity.start(adapter.activity, item.study_plan_id, item.abstract_url, item.study_column_name, item.study_plan_title, item.study_plan_abstract, item.comment_count);
    }
}
