/*
 * Forwards pull-to-refresh from the swipe layout to CaseFilterListActivity.reloadFirstPage, the
 * same reload the sort and reset listeners trigger. A Robust patch registered under 2533 can
 * replace the body.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterListActivity activity;

	CaseFilterRefreshListener(CaseFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2533)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2533);
		} else {
			activity.reloadFirstPage();
		}
	}
}
