package com.tordeza.activity.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Closes a row of MyCaseCollectionFragment's list that was swiped open once the list scrolls.
 */
class CaseCollectionScrollListener extends RecyclerView.OnScrollListener {
    private final MyCaseCollectionFragment fragment;

    CaseCollectionScrollListener(MyCaseCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            fragment.adapter.closeAllItems();
        }
    }
}
