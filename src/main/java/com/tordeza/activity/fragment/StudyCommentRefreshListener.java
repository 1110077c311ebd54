package com.tordeza.activity.fragment;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

/**
 * A pull to refresh loads the comments again from the first page.
 */
public class StudyCommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StudyCommentFragment fragment;

    StudyCommentRefreshListener(StudyCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.pageNum = 0;
        fragment.loadComments();
    }
}
