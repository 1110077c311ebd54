/*
 * Finishes the study comment activity with no exit transition once the closing slide animation
 * ends, unless a Robust patch takes over the end callback. The start and repeat callbacks do
 * nothing.
 */
package com.tordeza.activity;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyCommentAnimationListener implements Animation.AnimationListener {
	final StudyCommentCloseClickListener host;

	StudyCommentAnimationListener(StudyCommentCloseClickListener host) {
		this.host = host;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {animation}, this, patchRedirect, false, 4308)) {
			PatchProxy.accessDispatchVoid(new Object[] {animation}, this, patchRedirect, false, 4308); // 方法调用
		} else {
			this.host.activity.finish();
			// Passing 0 for both animations suppresses the system transition, since the slide has
			// already moved the layout away.
			this.host.activity.overridePendingTransition(0, 0);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
