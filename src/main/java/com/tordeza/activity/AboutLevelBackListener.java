/*
 * Closes the level screen when its back view is clicked, unless an installed Robust patch takes
 * over the click first.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AboutLevelBackListener implements View.OnClickListener {
	final AboutLevelActivity activity;
	AboutLevelBackListener(AboutLevelActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// If a patch supports this method, its version runs and returns early, so finish() below
		// is skipped.
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2310)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeRedirect, false, 2310);
			return;
		}
		activity.finish();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
