/*
 * Closes the sign activity when its back view is clicked, unless a Robust patch installed in
 * patchRedirect takes over the call.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignBackClickListener implements View.OnClickListener {
	final SignActivity activity;

	SignBackClickListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {view}, this, patchRedirect, false, 4244)) {
			PatchProxy.accessDispatchVoid(new Object[] {view}, this, patchRedirect, false, 4244); // 方法调用
		} else {
			// finish() returns to the activity below in the task; no result is set here.
			this.activity.finish();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
