/*
 * Fades in the title bar as the list scrolls. The accumulated scroll is mapped to an alpha of 0 to
 * 255 over a 270dp picture height minus the title bar height. That alpha is applied to two
 * backgrounds and two text colors. scrolledY lives in this instance, so the same instance must
 * stay attached to the list.
 */
package com.tordeza.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialistDetailScrollListener extends RecyclerView.OnScrollListener {
	final SpecialistDetailActivity activity;
	private int scrolledY = 0;

	SpecialistDetailScrollListener(SpecialistDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {recyclerView, new Integer(dx), new Integer(dy)}, this,
				patchRedirect, false, 4263)) {
			PatchProxy.accessDispatchVoid(new Object[] {
				recyclerView, new Integer(dx), new Integer(dy)
			}, this, patchRedirect, false, 4263); // 方法调用
		} else {
			super.onScrolled(recyclerView, dx, dy);
			// dy is positive when content moves up, so scrolledY grows negative while scrolling
			// down; its absolute value is the distance from the top.
			scrolledY -= dy;
			int absY = Math.abs(scrolledY);
			int topHeight = activity.titleLayout.getHeight();
			int picHeight = CommUtils.dp2px(activity.getApplicationContext(), 270);
			int maxY = picHeight - topHeight;
			if (absY < maxY) {
				// Example: maxY 600 and absY 150 give round(0.25 * 255) = 64. If the title bar is
				// at least as tall as the picture, maxY is not positive and everything stays fully
				// opaque.
				int alpha = Math.round((absY * 1.0f / maxY) * 255);
				// mutate() gives this background its own drawable state, so the alpha does not
				// spread to other views sharing the drawable.
				activity.titleLayout.getBackground().mutate().setAlpha(alpha);
				activity.rectangleLayout.getBackground().mutate().setAlpha(alpha);
				activity.caseDetailText.setTextColor(Color.argb(alpha, 0x00, 0x00, 0x00));
				activity.themeText.setTextColor(Color.argb(alpha, 0x00, 0x00, 0x00));
			} else {
				activity.titleLayout.getBackground().mutate().setAlpha(255);
				activity.rectangleLayout.getBackground().mutate().setAlpha(255);
				activity.caseDetailText.setTextColor(Color.argb(255, 0x00, 0x00, 0x00));
				activity.themeText.setTextColor(Color.argb(255, 0x00, 0x00, 0x00));
			}
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
