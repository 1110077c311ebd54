package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Moves the estimate page's background at half the list's speed.
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    private final EstimateInfoActivity activity;

    ScrollListener(EstimateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.bgImage.setTranslationY(activity.bgImage.getTranslationY() - dy / 2f);
    }
}
