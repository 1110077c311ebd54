/*
 * Passes the SwipeRefreshLayout's load-more event to OrderListActivity.loadMore(), which decides
 * what to fetch; OrderRefreshListener forwards pull-to-refresh to refresh() in the same way.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderLoadListener implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    OrderLoadListener(OrderListActivity activity) {
        this.activity = activity;
    }

    public void onLoad() {
        // Patch index 3886, when supported, runs in place of loadMore().
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3886))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3886);
            return;
        }
        this.activity.loadMore();
    }
}
