/*
 * Ends CaseFilterPickActivity once the slide-down animation started by CaseFilterPickCloseListener
 * has finished. It reaches the activity through that listener's activity field.
 */
package com.tordeza.activity;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterPickAnimationListener implements Animation.AnimationListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterPickCloseListener pickListener;

	CaseFilterPickAnimationListener(CaseFilterPickCloseListener pickListener) {
		this.pickListener = pickListener;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 2566)) {
			PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 2566);
		} else {
			pickListener.activity.finish();
			// Passing 0 for both enter and exit animations suppresses the window transition,
			// because the layout has already slid out of view.
			pickListener.activity.overridePendingTransition(0, 0);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
