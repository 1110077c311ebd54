/*
 * Passes the swipe layout's load-more event to SpecialistDetailActivity.loadMore, or to a Robust
 * patch when patchRedirect is set and supports the call.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialistDetailLoadListener implements SwipeRefreshLayout.OnLoadListener {
	final SpecialistDetailActivity activity;

	SpecialistDetailLoadListener(SpecialistDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {}, this, patchRedirect, false, 4260)) {
			PatchProxy.accessDispatchVoid(new Object[] {}, this, patchRedirect, false, 4260); // 方法调用
		} else {
			// Paging state lives in the activity; this listener holds only the activity reference.
			this.activity.loadMore();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
