/*
 * Handles the pull-up "load more" gesture on the discussion invitation list and decides whether
 * DiscussionInvitationActivity fetches another page of users. It reads the activity's pageNum and
 * totalCount and drives its refreshLayout indicators, so those fields must be current before
 * onLoad fires.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionInvitationLoadListener implements
        SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionInvitationActivity activity;

    DiscussionInvitationLoadListener(DiscussionInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        Object[] args = {};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2826)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2826);
        } else if (CommUtils.getNetworkStatus(this.activity.getApplicationContext()) == -1) {
            // A network status of -1 abandons the load: the toast is shown and both the refresh
            // and loading indicators are cleared so the list does not stay spinning.
            CommUtils.showToast(this.activity.getApplicationContext(), R.string.error_network);
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.refreshLayout.setLoading(false);
        } else if (this.activity.pageNum * 10 < this.activity.totalCount) {
            this.activity.searchUsers();
        } else {
            // No further page: after the no-more toast only the loading indicator is reset.
            CommUtils.showToast(this.activity.getApplicationContext(), R.string.no_more);
            this.activity.refreshLayout.setLoading(false);
        }
    }
}
