/*
 * Feeds the splash ViewPager one ImageView per entry in SplashActivity.pageImages. getCount sizes
 * the pager from that array, instantiateItem builds and adds the view for a position, and
 * destroyItem removes it. Because the view itself is the page key, isViewFromObject compares by
 * identity. Every method except isViewFromObject can be taken over by a Robust patch.
 */
package com.tordeza.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SplashPagerAdapter extends PagerAdapter {
	final SplashActivity activity;

	SplashPagerAdapter(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {}, this, patchRedirect, false, 4299)) {
			return (int) PatchProxy.accessDispatch(new Object[] {}, this, patchRedirect, false, 4299); // 方法调用
		} else {
			// A null pageImages array yields zero pages, so no positions are instantiated.
			return this.activity.pageImages == null ? 0 : this.activity.pageImages.length;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {container, new Integer(position)}, this, patchRedirect, false,
				4300)) {
			return (Object) PatchProxy.accessDispatch(new Object[] {
				container, new Integer(position)
			}, this, patchRedirect, false, 4300); // 方法调用
		} else {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setImageResource(this.activity.pageImages[position]);
			// The view added here is also the returned key, which is what isViewFromObject matches
			// against.
			container.addView(imageView);
			return imageView;
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (patchRedirect != null
			&& PatchProxy
				.isSupport(new Object[] {container, new Integer(position), object}, this, patchRedirect, false,
					4301)) {
			PatchProxy.accessDispatchVoid(new Object[] {
				container, new Integer(position), object
			}, this, patchRedirect, false, 4301); // 方法调用
		} else {
			// The object is the ImageView returned by instantiateItem, so the cast to View holds.
			container.removeView((View) object);
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
