/*
 * Handles the close click on CaseFilterPickActivity by sliding its R.id.layout view down and out.
 * CaseFilterPickAnimationListener then finishes the activity when the animation ends.
 */
package com.tordeza.activity;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterPickCloseListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CaseFilterPickActivity activity;

	CaseFilterPickCloseListener(CaseFilterPickActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2567)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2567);
		} else {
			// X stays at 0. Y runs from 0 to 1 times the view's own height, so the layout moves
			// down by exactly its height.
			TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
			animation.setDuration(250);
			// Fill-after keeps the layout at its end position, off screen, until the activity
			// finishes, so it does not snap back after 250 ms.
			animation.setFillAfter(true);
			animation.setAnimationListener(new CaseFilterPickAnimationListener(this));
			activity.findViewById(R.id.layout).startAnimation(animation);
		}
	}
}
