/*
 * Closes the cooperation screen when its back view is clicked, unless an installed Robust patch
 * handles the click instead.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CooperationBackListener implements View.OnClickListener {
	final CooperationActivity activity;
	CooperationBackListener(CooperationActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// A supporting patch is given the clicked view, and the finish() call is skipped.
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2706)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeRedirect, false, 2706);
			return;
		}
		activity.finish();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
