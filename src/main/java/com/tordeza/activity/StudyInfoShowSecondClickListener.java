/*
 * Reverses the comment switch: artFragment is shown, commentFragment is hidden, the back view is
 * hidden and the comment count is shown again. A Robust patch can take over the click.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyInfoShowSecondClickListener implements View.OnClickListener {
	final StudyInfoActivity activity;

	StudyInfoShowSecondClickListener(StudyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {v}, this, patchRedirect, false, 4318)) {
			PatchProxy.accessDispatchVoid(new Object[] {v}, this, patchRedirect, false, 4318); // 方法调用
		} else {
			// Both fragments must already be added to the activity; show and hide only change
			// visibility and keep each fragment's state.
			this.activity.getSupportFragmentManager().beginTransaction().show(this.activity.artFragment)
				.hide(this.activity.commentFragment).commitAllowingStateLoss();
			this.activity.backView.setVisibility(View.GONE);
			this.activity.commentCountView.setVisibility(View.VISIBLE);
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
