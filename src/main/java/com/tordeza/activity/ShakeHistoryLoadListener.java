/*
 * Passes the swipe layout's load-more callback to ShakeHistoryActivity.loadMore, or to a Robust
 * patch when patchRedirect is set and the patch supports this method.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeHistoryLoadListener implements SwipeRefreshLayout.OnLoadListener {
	final ShakeHistoryActivity activity;

	ShakeHistoryLoadListener(ShakeHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {}, this, patchRedirect, false, 4209)) {
			PatchProxy.accessDispatchVoid(new Object[] {}, this, patchRedirect, false, 4209); // 方法调用
		} else {
			// No paging state is kept here; the activity decides what the next page is.
			this.activity.loadMore();
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
