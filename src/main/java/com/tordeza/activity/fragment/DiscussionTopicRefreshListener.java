/*
 * Restarts DiscussionTopicListFragment's topic list from its first page on pull-to-refresh. It
 * resets the shared pageNo to 1 and requests that page from topicPresenter with the current partId
 * and selectType.
 */
package com.tordeza.activity.fragment;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionTopicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public static ChangeQuickRedirect patchRedirect;

	final DiscussionTopicListFragment discussionTopicListFragment;

	DiscussionTopicRefreshListener(DiscussionTopicListFragment discussionTopicListFragment) {
		this.discussionTopicListFragment = discussionTopicListFragment;
	}

	@Override
	public void onRefresh() {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3164)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3164);
			return;
		}

		// Resetting pageNo here also means the next load-more request asks for page 2.
		discussionTopicListFragment.pageNo = 1;
		discussionTopicListFragment.topicPresenter.loadPlateTopics(discussionTopicListFragment.partId, discussionTopicListFragment.selectType, discussionTopicListFragment.pageNo);
	}
};
