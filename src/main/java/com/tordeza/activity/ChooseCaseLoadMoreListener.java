/*
 * Handles pull-up load-more on the case list. It stops at once when offline, asks the screen for
 * the next page while more cases remain, and otherwise tells the user there is nothing more.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChooseCaseLoadMoreListener implements SwipeRefreshLayout.OnLoadListener {
	final ChooseCaseActivity activity;
	ChooseCaseLoadMoreListener(ChooseCaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoad() {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2668)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeRedirect, false, 2668);
			return;
		}
		// A status of -1 is taken as no network. Both refreshing and loading are cleared so the
		// layout's indicators stop.
		if (CommUtils.getNetworkStatus(activity.getApplicationContext()) == -1) {
			CommUtils.showToast(activity.getApplicationContext(), R.string.error_network);
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
			return;
		}
		// Treats each page as 20 cases. For example, pageIndex 2 with totalCount 45 gives 40 < 45,
		// so another page loads, while pageIndex 3 gives 60 and stops.
		if (activity.pageIndex * 20 < activity.totalCount) {
			activity.loadNextPage();
		} else {
			CommUtils.showToast(activity.getApplicationContext(), R.string.no_more);
			activity.refreshLayout.setLoading(false);
		}
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
