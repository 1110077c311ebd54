/*
 * Fades in the course screen's title bar, a rectangle background and two texts as the list
 * scrolls, using a running scroll total kept in this listener. Opacity grows linearly until the
 * total reaches 270dp minus the title height, then stays full.
 */
package com.tordeza.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseInfoScrollListener extends RecyclerView.OnScrollListener {
	final CourseInfoActivity activity;
	CourseInfoScrollListener(CourseInfoActivity activity) {
		this.activity = activity;
	}
	/**
	 * Running sum of negated dy values. Scrolling down drives it negative, so only its absolute
	 * value is used.
	 */
	private int scrollOffset = 0;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeRedirect, false, 2724)) {
			PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeRedirect, false, 2724);
			return;
		}
		super.onScrolled(recyclerView, dx, dy);
		scrollOffset -= dy;
		int absOffset = Math.abs(scrollOffset);
		int titleHeight = activity.titleLayout.getHeight();
		// For example, where 270dp is 810px and the title is 150px tall, the fade runs over 660px.
		int maxOffset = CommUtils.dp2px(activity.getApplicationContext(), 270) - titleHeight;
		if (absOffset < maxOffset) {
			// With maxOffset 660 and absOffset 330, alpha is round(0.5 * 255) = 128.
			int alpha = Math.round(absOffset / (float) maxOffset * 255);
			// mutate() gives this view its own drawable state, so the alpha change does not carry
			// over to other views sharing the same background.
			activity.titleLayout.getBackground().mutate().setAlpha(alpha);
			activity.rectangleLayout.getBackground().mutate().setAlpha(alpha);
			activity.caseDetailView.setTextColor(Color.argb(alpha, 0, 0, 0));
			activity.specialistThemeView.setTextColor(Color.argb(alpha, 0, 0, 0));
		} else {
			activity.titleLayout.getBackground().mutate().setAlpha(255);
			activity.rectangleLayout.getBackground().mutate().setAlpha(255);
			activity.caseDetailView.setTextColor(Color.argb(255, 0, 0, 0));
			activity.specialistThemeView.setTextColor(Color.argb(255, 0, 0, 0));
		}
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
