/*
 * Tracks a case-switch animation in CasePreviewActivity. switching is true while the animation
 * runs. When it ends, the flag is cleared and refreshCase runs for the case now at currentIndex.
 */
package com.tordeza.activity;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CasePreviewAnimationListener implements Animation.AnimationListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CasePreviewActivity activity;

	CasePreviewAnimationListener(CasePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 2569)) {
			PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 2569);
		} else {
			activity.switching = true;
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 2570)) {
			PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 2570);
		} else {
			// onAnimationRepeat does nothing, so a repeating animation leaves switching true until
			// its final end.
			activity.switching = false;
			activity.refreshCase();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
