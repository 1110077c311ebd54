/*
 * Switches the study info screen to commentFragment by showing it and hiding artFragment in one
 * transaction. It then hides the comment count view and shows the back view. A Robust patch can
 * take over the click.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyInfoShowFirstClickListener implements View.OnClickListener {
	final StudyInfoActivity activity;

	StudyInfoShowFirstClickListener(StudyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {v}, this, patchRedirect, false, 4317)) {
			PatchProxy.accessDispatchVoid(new Object[] {v}, this, patchRedirect, false, 4317); // 方法调用
		} else {
			// commitAllowingStateLoss lets the switch go through even after the activity state is
			// saved; the change may then be lost if that state is restored.
			this.activity.getSupportFragmentManager().beginTransaction().show(this.activity.commentFragment)
				.hide(this.activity.artFragment).commitAllowingStateLoss();
			this.activity.commentCountView.setVisibility(View.GONE);
			this.activity.backView.setVisibility(View.VISIBLE);
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
