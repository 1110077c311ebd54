/*
 * Fades in ExploreFragment's search bar as the list scrolls. onScrolled adds each vertical delta
 * to the fragment's scrollDistance and picks one of three states from the total. At 0 or less the
 * bar is hidden and the translucent theme applies. From 1 to 100 its alpha follows the distance.
 * Above 100 it is fully opaque and the light theme applies.
 */
package com.tordeza.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExploreScrollListener extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;

	final ExploreFragment exploreFragment;

	ExploreScrollListener(ExploreFragment exploreFragment) {
		this.exploreFragment = exploreFragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 3191)) {
			PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 3191);
			return;
		}

		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3192)) {
			PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3192);
			return;
		}

		super.onScrolled(recyclerView, dx, dy);

		// This is a running total of dy kept on the fragment; scrolling up subtracts, so scrolling
		// back to the top brings it down toward 0.
		exploreFragment.scrollDistance = exploreFragment.scrollDistance + dy;
		if (exploreFragment.scrollDistance <= 0) {
			exploreFragment.searchTopView.setVisibility(View.GONE);
			// Themes change only in the two outer bands; between 1 and 100 whichever theme was
			// last applied stays in effect.
			exploreFragment.applyTranslucentTheme();
		} else if (exploreFragment.scrollDistance <= 100) {
			exploreFragment.searchTopView.setVisibility(View.VISIBLE);
			// Alpha is the distance divided by 100, so a scrollDistance of 40 gives alpha 0.4.
			exploreFragment.searchTopView.setAlpha(exploreFragment.scrollDistance * 0.01f);
		} else {
			exploreFragment.searchTopView.setVisibility(View.VISIBLE);
			exploreFragment.searchTopView.setAlpha(1f);
			exploreFragment.applyLightTheme();
		}
	}
};
