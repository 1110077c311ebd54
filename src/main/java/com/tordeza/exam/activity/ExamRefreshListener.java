/*
 * Pull-to-refresh callback for the swipe refresh layout; every refresh gesture runs
 * reloadFirstPage on the held activity.
 */
package com.tordeza.exam.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

public class ExamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewMyExamActivity activity;

    @Override
    public void onRefresh() {
        activity.reloadFirstPage();
    }

    ExamRefreshListener(NewMyExamActivity activity) {
        this.activity = activity;
    }
}
