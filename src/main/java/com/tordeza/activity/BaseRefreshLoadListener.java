/*
 * Connects the pull-to-load gesture of the custom SwipeRefreshLayout to the owning list activity
 * by forwarding each onLoad callback to its loadMore method.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseRefreshLoadListener implements SwipeRefreshLayout.OnLoadListener {

    public static ChangeQuickRedirect quickRedirect;
    final BaseRefreshListActivity activity;

    BaseRefreshLoadListener(BaseRefreshListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        // When a Robust patch is installed for this method, the patch handles the call and
        // loadMore is never reached.
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2328)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 2328);
            return;
        }
        // 加载更多
        activity.loadMore();
    }

}
