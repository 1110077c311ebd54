/*
 * Passes a pull-to-refresh on the order list to OrderListActivity.refresh(); all reload state
 * lives in the activity, and OrderLoadListener handles the load-more side.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    OrderRefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        // When a patch reports support for index 3885 it runs instead, and refresh() is skipped.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3885))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3885);
            return;
        }
        this.activity.refresh();
    }
}
