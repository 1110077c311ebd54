/*
 * Passes each pull-to-refresh of MainFragment straight to MainFragment.refreshData; the listener
 * holds no state other than the fragment reference.
 */
package com.tordeza.activity.fragment;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public static ChangeQuickRedirect patchRedirect;

	final MainFragment mainFragment;

	MainFragmentRefreshListener(MainFragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public void onRefresh() {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3295)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3295);
			return;
		}

		// All reload work happens inside refreshData; this listener does nothing before or after
		// the call.
		mainFragment.refreshData();
	}
};
