/*
 * Closes the case-choice screen when the back view is clicked; an installed Robust patch can
 * replace this behaviour.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChooseCaseBackListener implements View.OnClickListener {
	final ChooseCaseActivity activity;
	ChooseCaseBackListener(ChooseCaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// A supporting patch receives the clicked view, and the finish() call below is skipped.
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2667)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeRedirect, false, 2667);
			return;
		}
		activity.finish();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
