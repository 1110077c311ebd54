/*
 * Passes the swipe layout's pull-to-refresh callback to ShakeHistoryActivity.refresh, or to a
 * Robust patch when patchRedirect is set and the patch supports the call.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeHistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final ShakeHistoryActivity activity;

	ShakeHistoryRefreshListener(ShakeHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {}, this, patchRedirect, false, 4208)) {
			PatchProxy.accessDispatchVoid(new Object[] {}, this, patchRedirect, false, 4208); // 方法调用
		} else {
			// Like the load listener, this one holds only the activity reference, so refresh and
			// load-more both act on whatever state the activity keeps.
			this.activity.refresh();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
