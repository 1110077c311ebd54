/*
 * Clears the symptom filter on a click. It closes the panel, unchecks the symptom options, empties
 * symptomIds, sets the label back to "全部症状" (all symptoms) and reloads the first page.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterResetListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterListActivity activity;

	CaseFilterResetListener(CaseFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2538)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2538);
		} else {
			activity.hideFilterPanel();
			activity.resetSymptomChecks();
			// symptomIds is cleared before reloadFirstPage runs, so the reload sees the reset
			// value.
			activity.symptomIds = "";
			activity.symptomCheck.setText("全部症状");
			activity.reloadFirstPage();
		}
	}
}
