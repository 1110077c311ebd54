/*
 * Handles "load more" on DiscussionZoneActivity's list, which pages in two modes: with plateMode
 * set it pages through the current plate's topics, otherwise through the general topic list. Each
 * branch compares the pages already counted with a total held by the activity and either loads the
 * next page or stops the loading indicator with a no-more toast.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZoneLoadListener implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionZoneActivity activity;

    ZoneLoadListener(DiscussionZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        Object[] args = {};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2952)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2952);
        } else if (CommUtils.getNetworkStatus(this.activity.getApplicationContext()) == -1) {
            // A network status of -1 abandons the load: the toast is shown and both the refresh
            // and loading indicators are cleared so the list does not stay spinning.
            CommUtils.showToast(this.activity.getApplicationContext(), R.string.error_network);
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.refreshLayout.setLoading(false);
        } else if (this.activity.plateMode) {
            // Plate paging counts 20 per page: focusPageNum 3 with plateTotalCount 70 gives 60 <
            // 70 and loads currentPlate, while a total of 60 stops.
            if (this.activity.focusPageNum * 20 < this.activity.plateTotalCount) {
                this.activity.loadPlateTopics(this.activity.currentPlate);
            } else {
                CommUtils.showToast(this.activity.getApplicationContext(), R.string.no_more);
                this.activity.refreshLayout.setLoading(false);
            }
        } else if (this.activity.pageNum * 10 < this.activity.totalCount) {
            // The general list counts 10 per page: pageNum 2 with totalCount 21 loads more, and
            // with 20 it reaches the no-more branch.
            this.activity.loadTopics();
        } else {
            CommUtils.showToast(this.activity.getApplicationContext(), R.string.no_more);
            this.activity.refreshLayout.setLoading(false);
        }
    }
}
