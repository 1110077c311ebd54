package com.tordeza.activity.fragment;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

/**
 * Pulling up at the end of the comments loads the next page.
 */
public class StudyCommentLoadListener implements SwipeRefreshLayout.OnLoadListener {
    final StudyCommentFragment fragment;

    StudyCommentLoadListener(StudyCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        fragment.loadComments();
    }
}
