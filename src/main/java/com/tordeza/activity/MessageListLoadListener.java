/*
 * Forwards the swipe layout's load-more callback to the message list activity's loadMore, unless a
 * supporting patch takes the call.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageListLoadListener implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MessageListActivity activity;

    MessageListLoadListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3722)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3722);
            return;
        }
        // Unlike the search list's load listener, no network check happens here before forwarding.
        activity.loadMore();
    }
}
