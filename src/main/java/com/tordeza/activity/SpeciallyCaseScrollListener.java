/*
 * Fades in the case screen's top bar as the list scrolls. The accumulated scroll distance is
 * mapped onto a background alpha of 0 to 255 across a 260dp picture height minus the bar height. A
 * Robust patch can take over each callback.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpeciallyCaseScrollListener extends RecyclerView.OnScrollListener {
	final SpeciallyCaseActivity activity;
	private int scrolledY = 0;

	SpeciallyCaseScrollListener(SpeciallyCaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {recyclerView, new Integer(dx), new Integer(dy)}, this,
				patchRedirect, false, 4289)) {
			PatchProxy.accessDispatchVoid(new Object[] {
				recyclerView, new Integer(dx), new Integer(dy)
			}, this, patchRedirect, false, 4289); // 方法调用
		} else {
			super.onScrolled(recyclerView, dx, dy);
			scrolledY -= dy;
			int absY = Math.abs(scrolledY);
			int topHeight = activity.topLayout.getHeight();
			int picHeight = CommUtils.dp2px(activity.getApplicationContext(), 260);
			int maxY = picHeight - topHeight;
			// Example: maxY 500 and absY 250 give round(0.5 * 255) = 128. If the bar is at least
			// as tall as the picture, maxY is not positive and the bar stays opaque. scrolledY is
			// per instance, so replacing the listener restarts it from 0.
			if (absY < maxY) {
				int alpha = Math.round((absY * 1.0f / maxY) * 255);
				activity.topLayout.getBackground().mutate().setAlpha(alpha);
			} else {
				activity.topLayout.getBackground().mutate().setAlpha(255);
			}
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
