/*
 * Switches the case list's sort mode from a check box. salesVolumeSort becomes 1 when checked and
 * 0 when unchecked. Any open filter panel is then closed, and the list reloads from its first
 * page.
 */
package com.tordeza.activity;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterModeListener implements CompoundButton.OnCheckedChangeListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterListActivity activity;

	CaseFilterModeListener(CaseFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2535)) {
			PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2535);
		} else {
			activity.salesVolumeSort = isChecked ? 1 : 0;
			if (activity.filterLayout.isShown()) {
				if (activity.symptomScroll.isShown()) {
					// As in the panel's other close paths, the symptom checks are restored first,
					// but only when the symptom list is the part showing.
					activity.restoreSymptomChecks();
				}
				activity.hideFilterPanel();
			}
			activity.reloadFirstPage();
		}
	}
}
