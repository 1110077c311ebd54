/*
 * Forwards the swipe layout's pull-to-refresh callback to the message list activity's
 * refreshMessages, unless a supporting patch takes the call.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3721)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3721);
            return;
        }
        // The refresh is forwarded with no network or state check in this listener.
        activity.refreshMessages();
    }
}
