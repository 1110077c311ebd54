/*
 * Restarts the case list on click: the page counter goes back to zero, the adapter's cases are
 * cleared, and loading starts again.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChooseCaseResetListener implements View.OnClickListener {
	final ChooseCaseActivity activity;
	ChooseCaseResetListener(ChooseCaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2666)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeRedirect, false, 2666);
			return;
		}
		// Reset this before loading, because the load-more listener reads pageIndex to decide
		// whether more pages remain.
		activity.pageIndex = 0;
		activity.caseAdapter.clearCases();
		activity.loadNextPage();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
