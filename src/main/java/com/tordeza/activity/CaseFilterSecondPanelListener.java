/*
 * Mirrors the first panel listener for the symptom list. A closed panel opens on the symptom list.
 * An open panel showing the office list switches to the symptom list. An open panel already on the
 * symptom list restores its checks and closes.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterSecondPanelListener implements CompoundButton.OnCheckedChangeListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterListActivity activity;

	CaseFilterSecondPanelListener(CaseFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2537)) {
			PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2537);
		} else {
			if (activity.filterLayout.isShown()) {
				// Leaving the office list needs no restore step. Only the symptom list's checks
				// are restored, and only when the panel closes from it.
				if (activity.officeScroll.isShown()) {
					activity.officeScroll.setVisibility(View.GONE);
					activity.symptomScroll.setVisibility(View.VISIBLE);
				} else {
					activity.restoreSymptomChecks();
					activity.hideFilterPanel();
				}
			} else {
				activity.showFilterPanel();
				activity.officeScroll.setVisibility(View.GONE);
				activity.symptomScroll.setVisibility(View.VISIBLE);
			}
		}
	}
}
