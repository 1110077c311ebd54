/*
 * Resets ExploreFragment on pull-to-refresh. It shows the spinner, empties the adapter and redraws
 * it, zeroes caseSectionIndex, and only then asks the presenter to reload.
 */
package com.tordeza.activity.fragment;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExploreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public static ChangeQuickRedirect patchRedirect;

	final ExploreFragment exploreFragment;

	ExploreRefreshListener(ExploreFragment exploreFragment) {
		this.exploreFragment = exploreFragment;
	}

	@Override
	public void onRefresh() {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3193)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3193);
			return;
		}

		exploreFragment.refreshLayout.setRefreshing(true);
		// The adapter is emptied and redrawn before presenter.refresh(), so the list starts from
		// nothing when new data arrives.
		exploreFragment.adapter.removeAll();
		exploreFragment.adapter.notifyDataSetChanged();
		exploreFragment.caseSectionIndex = 0;
		exploreFragment.presenter.refresh();
	}
};
