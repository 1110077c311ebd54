/*
 * Passes the swipe layout's load-more callback to CaseFilterListActivity.loadNextPage. It pairs
 * with CaseFilterRefreshListener, which reloads from the first page instead.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterLoadListener implements SwipeRefreshLayout.OnLoadListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterListActivity activity;

	CaseFilterLoadListener(CaseFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2534)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2534);
		} else {
			activity.loadNextPage();
		}
	}
}
