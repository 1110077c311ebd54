package com.tordeza.exam.activity;

import android.support.v7.widget.RecyclerView;

public class ExamScrollListener extends RecyclerView.OnScrollListener {
    final NewMyExamActivity activity;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The parent call runs first; the adapter is told of every state change, idle included.
        activity.adapter.notifyScrollStateChanged();
    }

    ExamScrollListener(NewMyExamActivity activity) {
        this.activity = activity;
    }
}
