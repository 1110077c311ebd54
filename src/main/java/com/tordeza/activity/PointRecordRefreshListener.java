/*
 * Sends a pull-to-refresh on the point record list to PointRecordActivity.onRefresh(); the
 * listener keeps no state and only forwards the event.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PointRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final PointRecordActivity activity;

    PointRecordRefreshListener(PointRecordActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        // A patch for index 3966 that reports support runs instead, and onRefresh() is not called.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3966))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3966);
            return;
        }
        this.activity.onRefresh();
    }
}
