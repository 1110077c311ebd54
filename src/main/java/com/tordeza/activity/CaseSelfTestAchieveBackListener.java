/*
 * Finishes the self-test achievement screen when its back view is clicked, unless an installed
 * Robust patch handles the click instead.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseSelfTestAchieveBackListener implements View.OnClickListener {
	final CaseSelfTestAchieveActivity activity;
	CaseSelfTestAchieveBackListener(CaseSelfTestAchieveActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// When a patch is present and supports this method, the click goes to it with the view as
		// the only argument.
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2618)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeRedirect, false, 2618);
			return;
		}
		activity.finish();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
