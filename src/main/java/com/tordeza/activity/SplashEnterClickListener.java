/*
 * Handles the splash indicator click by calling enterApp, or hands the click to a Robust patch
 * when patchRedirect is set and supports the call.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * enterApp is reached through the page change listener's activity field.
 */
public class SplashEnterClickListener implements View.OnClickListener {
	final SplashPageChangeListener listener;

	SplashEnterClickListener(SplashPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {v}, this, patchRedirect, false, 4302)) {
			PatchProxy.accessDispatchVoid(new Object[] {v}, this, patchRedirect, false, 4302); // 方法调用
		} else {
			// A new instance is attached each time the last page is selected; each one keeps only
			// the page listener reference.
			this.listener.activity.enterApp();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
