/*
 * Closes the case report. If the report was reached from the self test, it first clears that flag
 * and brings SelfTestActivity back, then finishes.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.view.View;

import com.tordeza.application.MyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseReportCloseListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseReportActivity activity;

	CaseReportCloseListener(CaseReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2590)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2590);
		} else {
			if (MyApplication.getInstance().isFromSelfTest()) {
				// The flag is reset before navigating, so later report screens close normally
				// instead of returning to the self test.
				MyApplication.getInstance().setFromSelfTest(false);
				Intent intent = new Intent(activity, SelfTestActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a SelfTestActivity already in the task and
				// drops the activities above it, instead of stacking a new instance.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
			}
			activity.finish();
		}
	}
}
