/*
 * Resizes a header layout between two fixed sizes as a ValueAnimator advances. On each frame it
 * writes the interpolated width and height into the shared LinearLayout params and reapplies them.
 * A Robust patch can take over each update.
 */
package com.tordeza.activity;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialistDetailAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final LinearLayout.LayoutParams params;
	final float startWidth;
	final float endWidth;
	final float startHeight;
	final float endHeight;
	final RelativeLayout layout;
	final SpecialistDetailActivity activity;

	SpecialistDetailAnimatorUpdateListener(SpecialistDetailActivity activity, LinearLayout.LayoutParams params,
		float startWidth, float endWidth, float startHeight, float endHeight, RelativeLayout layout) {
		this.activity = activity;
		this.params = params;
		this.startWidth = startWidth;
		this.endWidth = endWidth;
		this.startHeight = startHeight;
		this.endHeight = endHeight;
		this.layout = layout;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {animation}, this, patchRedirect, false, 4262)) {
			PatchProxy.accessDispatchVoid(new Object[] {animation}, this, patchRedirect, false, 4262); // 方法调用
		} else {
			// The animated value must be a Float: 0 gives the start size and 1 the end size. For
			// example, start width 1080, end 720 and value 0.5 give 1080 - 360 * 0.5 = 900.
			float value = (float) animation.getAnimatedValue();
			this.params.width = (int) (this.startWidth - (this.startWidth - this.endWidth) * value);
			this.params.height = (int) (this.startHeight - value * (this.startHeight - this.endHeight));
			// The same params object is set again so the layout re-measures with the changed
			// sizes.
			this.layout.setLayoutParams(this.params);
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
