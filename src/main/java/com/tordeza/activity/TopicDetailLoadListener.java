/*
 * Decides whether a pull-up on the topic detail screen fetches another page of discussions. It
 * compares the activity's discussCount with the discussPositions already held, and either advances
 * page and asks the presenter for more or stops the loading indicator.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicDetailLoadListener implements
        SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;

    TopicDetailLoadListener(DiscussionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        Object[] args = {};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2899)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2899);
        } else if (this.activity.discussCount > this.activity.discussPositions.size()) {
            // More remain while discussCount exceeds the loaded count; e.g. 25 against 20 loaded
            // bumps page and requests 10 items. page is incremented before the call, so the
            // request names the next page.
            this.activity.page++;
            this.activity.presenter.loadContentList(this.activity.topicId, this.activity.page, 10);
        } else {
            // Nothing left: the loading indicator stops and the no-more toast shows.
            this.activity.refreshLayout.setLoading(false);
            CommUtils.showToast(this.activity.getApplicationContext(), R.string.no_more);
        }
    }
}
