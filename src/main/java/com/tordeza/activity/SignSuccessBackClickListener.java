/*
 * Closes the sign-success activity on a back click, deferring to a Robust patch when patchRedirect
 * is set and the patch supports this method.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignSuccessBackClickListener implements View.OnClickListener {
	final SignSuccessActivity activity;

	SignSuccessBackClickListener(SignSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {view}, this, patchRedirect, false, 4254)) {
			PatchProxy.accessDispatchVoid(new Object[] {view}, this, patchRedirect, false, 4254); // 方法调用
		} else {
			// The activity is finished directly, without setting a result for its caller.
			this.activity.finish();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
