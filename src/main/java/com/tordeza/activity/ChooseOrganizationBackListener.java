/*
 * Closes the organization picker when its back view is clicked, without setting a result, unless a
 * Robust patch takes the call.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChooseOrganizationBackListener implements View.OnClickListener {
	final ChooseOrganizationActivity activity;
	ChooseOrganizationBackListener(ChooseOrganizationActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// A patch that supports this method gets the view, and the finish() call below does not
		// run.
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2689)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeRedirect, false, 2689);
			return;
		}
		activity.finish();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
