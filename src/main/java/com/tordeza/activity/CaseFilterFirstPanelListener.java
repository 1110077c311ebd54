/*
 * Reacts to the first filter button's checked change on CaseFilterListActivity by steering the
 * filter panel toward its office list. The panel is filterLayout, holding officeScroll and
 * symptomScroll. A closed panel opens on the office list. An open panel showing the symptom list
 * switches to the office list. An open panel already on the office list closes.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterFirstPanelListener implements CompoundButton.OnCheckedChangeListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterListActivity activity;

	CaseFilterFirstPanelListener(CaseFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2536)) {
			PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2536);
		} else {
			if (activity.filterLayout.isShown()) {
				if (activity.symptomScroll.isShown()) {
					if (activity.symptomScroll.isShown()) {
						// Symptom checks are restored whenever the symptom list is left without a
						// reset, as the panel click, sort and second panel listeners also do.
						activity.restoreSymptomChecks();
					}
					activity.symptomScroll.setVisibility(View.GONE);
					activity.officeScroll.setVisibility(View.VISIBLE);
				} else {
					activity.hideFilterPanel();
				}
			} else {
				activity.showFilterPanel();
				activity.symptomScroll.setVisibility(View.GONE);
				activity.officeScroll.setVisibility(View.VISIBLE);
			}
		}
	}
}
