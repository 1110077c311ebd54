/*
 * Plays a 250 ms slide-down on the comment layout when the close view is clicked. Finishing the
 * activity is left to the animation's listener, so the activity closes only after the slide
 * completes.
 */
package com.tordeza.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyCommentCloseClickListener implements View.OnClickListener {
	final StudyCommentActivity activity;

	StudyCommentCloseClickListener(StudyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {v}, this, patchRedirect, false, 4309)) {
			PatchProxy.accessDispatchVoid(new Object[] {v}, this, patchRedirect, false, 4309); // 方法调用
		} else {
			// Y goes from 0 to 1.0 of the view's own height, moving it a full height below its
			// start; X stays fixed.
			TranslateAnimation translateAnimation =
				new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
			translateAnimation.setDuration(250);
			// fillAfter holds the view at its end position until the activity finishes, so it does
			// not jump back first.
			translateAnimation.setFillAfter(true);
			translateAnimation.setAnimationListener(new StudyCommentAnimationListener(this));
			this.activity.findViewById(R.id.layout).startAnimation(translateAnimation);
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
