/*
 * Opens the capture activity from the sign-success screen when the scan view is clicked, or uses a
 * Robust patch instead when one is installed and supports the call.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.scan.activity.MipcaActivityCapture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignSuccessScanClickListener implements View.OnClickListener {
	final SignSuccessActivity activity;

	SignSuccessScanClickListener(SignSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {view}, this, patchRedirect, false, 4255)) {
			PatchProxy.accessDispatchVoid(new Object[] {view}, this, patchRedirect, false, 4255); // 方法调用
		} else {
			// The current activity, the capture class and request code 1 are all handed to
			// ActivityUtils, which performs the launch.
			ActivityUtils.openActivityForResult(this.activity, MipcaActivityCapture.class, 1);
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
