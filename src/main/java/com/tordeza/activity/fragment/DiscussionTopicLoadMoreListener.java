/*
 * Handles the pull-up load request of DiscussionTopicListFragment. When the adapter already holds
 * totalCount items it ends loading and shows a toast. Otherwise it advances the fragment's pageNo
 * and asks topicPresenter for that page with the current partId and selectType. The paging state
 * lives in the fragment and is shared with DiscussionTopicRefreshListener.
 */
package com.tordeza.activity.fragment;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionTopicLoadMoreListener implements SwipeRefreshLayout.OnLoadListener {
	public static ChangeQuickRedirect patchRedirect;

	final DiscussionTopicListFragment discussionTopicListFragment;

	DiscussionTopicLoadMoreListener(DiscussionTopicListFragment discussionTopicListFragment) {
		this.discussionTopicListFragment = discussionTopicListFragment;
	}

	@Override
	public void onLoad() {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3165)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3165);
			return;
		}

		// Using <= also ends paging when the adapter holds more items than totalCount. For
		// example, totalCount 20 with 20 items shows the no_more toast.
		if (discussionTopicListFragment.totalCount <= discussionTopicListFragment.adapter.getItemCount()) {
			// The loading state is cleared here because this branch starts no request.
			discussionTopicListFragment.refreshLayout.setLoading(false);
			CommUtils.showToast(discussionTopicListFragment.getActivity().getApplicationContext(), R.string.no_more);
		} else {
			// pageNo is raised before the call, so loadPlateTopics receives the new value, for
			// example 2 after the first page.
			discussionTopicListFragment.pageNo = discussionTopicListFragment.pageNo + 1;
			discussionTopicListFragment.topicPresenter.loadPlateTopics(discussionTopicListFragment.partId, discussionTopicListFragment.selectType, discussionTopicListFragment.pageNo);
		}
	}
};
