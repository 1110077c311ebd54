package com.tordeza.activity.fragment;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

/**
 * Pulling down CaseStoreFragment's list loads its specialties and cases again.
 */
class CaseStoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final CaseStoreFragment fragment;

    CaseStoreRefreshListener(CaseStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.loadSpecialtyList();
    }
}
