/*
 * Sends the load-more event from the point record list's SwipeRefreshLayout to
 * PointRecordActivity.onLoadMore(), which owns paging; PointRecordRefreshListener covers
 * pull-to-refresh the same way.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PointRecordLoadListener implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final PointRecordActivity activity;

    PointRecordLoadListener(PointRecordActivity activity) {
        this.activity = activity;
    }

    public void onLoad() {
        // Patch index 3967 replaces the onLoadMore() call when supported.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3967))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3967);
            return;
        }
        this.activity.onLoadMore();
    }
}
