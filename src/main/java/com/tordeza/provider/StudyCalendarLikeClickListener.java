/*
 * Handles a tap on a calendar card's like button. It records the card's item on the adapter's
 * StudyPlanActivity, then asks that activity to read the plan with the item's study_plan_id.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.model.response.StudyInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyCalendarLikeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final StudyCalendarAdapter adapter;
    final StudyInfoModel.Data.StudyCalendarItem item;

    StudyCalendarLikeClickListener(StudyCalendarAdapter adapter, StudyInfoModel.Data.StudyCalendarItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An installed hot patch for this method takes over the click entirely.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5713)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5713);
        } else {
            // Set before the load, so the activity already holds this card when readPlan runs.
            adapter.activity.calendarItem = item;
            adapter.activity.readPlan(item.getStudy_plan_id());
        }
    }
}
