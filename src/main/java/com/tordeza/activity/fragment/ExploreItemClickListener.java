/*
 * Forwards a tap on an explore menu entry to ExploreFragment.handleMenuClick. It takes the
 * ZoneAdapter.ZoneItem from the clicked view's R.id.model tag, and views without that tag are
 * ignored.
 */
package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.R;
import com.tordeza.provider.ZoneAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExploreItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final ExploreFragment exploreFragment;

	ExploreItemClickListener(ExploreFragment exploreFragment) {
		this.exploreFragment = exploreFragment;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3190)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3190);
			return;
		}

		// The cast throws if the tag holds another type, so only ZoneItem tags may sit on views
		// using this listener.
		ZoneAdapter.ZoneItem item = (ZoneAdapter.ZoneItem) view.getTag(R.id.model);
		if (item != null) {
			exploreFragment.handleMenuClick(item);
		}
	}
};
