package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds the page change listener, not the activity. enterApp is reached through that listener's
 * activity field.
 */
public class SplashEnterClickListener implements View.OnClickListener {
	final SplashPageChangeListener activity;

	SplashEnterClickListener(SplashPageChangeListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {v}, this, patchRedirect, false, 4302)) {
			PatchProxy.accessDispatchVoid(new Object[] {v}, this, patchRedirect, false, 4302); // 方法调用
		} else {
			this.activity.activity.enterApp();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
