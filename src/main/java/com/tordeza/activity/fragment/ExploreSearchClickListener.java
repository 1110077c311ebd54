/*
 * Opens the search screen from ExploreFragment by calling SearchActivity.launch with the
 * fragment's activity and -1.
 */
package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.activity.SearchActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExploreSearchClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final ExploreFragment exploreFragment;

	ExploreSearchClickListener(ExploreFragment exploreFragment) {
		this.exploreFragment = exploreFragment;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3194)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3194);
			return;
		}

		// getActivity() returns null when the fragment is detached, and that value is passed as is
		// to SearchActivity.launch.
		SearchActivity.launch(exploreFragment.getActivity(), -1);
	}
};
