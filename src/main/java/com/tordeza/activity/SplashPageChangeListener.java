/*
 * Keeps the splash dot indicator in step with the ViewPager. Each selected page swaps in the
 * matching dot image. Reaching the last page attaches a click listener that enters the app. The
 * scroll callbacks do nothing.
 */
package com.tordeza.activity;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
	final SplashActivity activity;

	SplashPageChangeListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {new Integer(position)}, this, patchRedirect, false, 4303)) {
			PatchProxy.accessDispatchVoid(new Object[] {
				new Integer(position)
			}, this, patchRedirect, false, 4303); // 方法调用
		} else {
			// dotImages needs an entry for every page index the adapter reports.
			this.activity.dotIndicator.setImageResource(this.activity.dotImages[position]);
			if (position == this.activity.pagerAdapter.getCount() - 1) {
				// Once attached, the listener stays on the indicator when earlier pages are
				// selected again, since nothing here clears it.
				this.activity.dotIndicator.setOnClickListener(new SplashEnterClickListener(this));
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
