/*
 * Forwards a pull-to-refresh gesture from the SwipeRefreshLayout to
 * BaseRefreshListActivity.refresh(), which holds all of the reload logic; this listener keeps no
 * state of its own.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseRefreshListActivity activity;

    BaseRefreshListener(BaseRefreshListActivity activity) {
        this.activity = activity;
    }

    public void onRefresh() {
        // When Robust reports a patch for index 2327, the patch handles the refresh and refresh()
        // is not called.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 2327))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 2327);
            return;
        }
        this.activity.refresh();
    }
}
