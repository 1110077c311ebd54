/*
 * Closes the case filter panel on a click. When the symptom list is the visible part, its checks
 * are restored first, so both branches end in hideFilterPanel.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterPanelClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterListActivity activity;

	CaseFilterPanelClickListener(CaseFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2539)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2539);
		} else {
			if (activity.symptomScroll.isShown()) {
				activity.restoreSymptomChecks();
				activity.hideFilterPanel();
			} else {
				activity.hideFilterPanel();
			}
		}
	}
}
