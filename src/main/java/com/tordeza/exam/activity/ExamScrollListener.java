package com.tordeza.exam.activity;

import android.support.v7.widget.RecyclerView;

public class ExamScrollListener extends RecyclerView.OnScrollListener {
    final NewMyExamActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The parent call runs first; any scroll state change closes the swiped-open rows.
        activity.adapter.closeAllItems();
    }

    ExamScrollListener(NewMyExamActivity activity) {
        this.activity = activity;
    }
}
