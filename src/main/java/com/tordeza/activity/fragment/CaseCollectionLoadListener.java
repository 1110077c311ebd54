package com.tordeza.activity.fragment;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

/**
 * Pulling up MyCaseCollectionFragment's list loads its next page of 10 while more remain.
 */
class CaseCollectionLoadListener implements SwipeRefreshLayout.OnLoadListener {
    private final MyCaseCollectionFragment fragment;

    CaseCollectionLoadListener(MyCaseCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        fragment.refreshLayout.setLoading(false);
        if (fragment.totalCount > fragment.pageIndex * 10) {
            fragment.requestData();
        }
    }
}
