/*
 * Hands the sign button's click to SignActivity.submit, or to a Robust patch when patchRedirect is
 * set and the patch supports the method.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignClickListener implements View.OnClickListener {
	final SignActivity activity;

	SignClickListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {view}, this, patchRedirect, false, 4245)) {
			PatchProxy.accessDispatchVoid(new Object[] {view}, this, patchRedirect, false, 4245); // 方法调用
		} else {
			// Each click calls submit again; this listener keeps no state between clicks.
			this.activity.submit();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
