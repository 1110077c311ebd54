/*
 * Feeds each frame of a view animation into the achievement screen's experience bar, so the bar
 * grows along with the animated value.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseSelfTestProgressListener implements AnimationListener.Update {
	final CaseSelfTestAchieveActivity activity;
	CaseSelfTestProgressListener(CaseSelfTestAchieveActivity activity) {
		this.activity = activity;
	}
	@Override
	public void update(View view, float v) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view, new Float(v)}, this, changeRedirect, false, 2619)) {
			PatchProxy.accessDispatchVoid(new Object[]{view, new Float(v)}, this, changeRedirect, false, 2619);
			return;
		}
		// The float value is truncated toward zero, e.g. 57.9 becomes progress 57, so the bar
		// moves in whole steps.
		activity.experienceBar.setProgress((int) v);
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
