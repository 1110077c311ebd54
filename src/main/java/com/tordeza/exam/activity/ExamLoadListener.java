/*
 * Load-more callback for the swipe refresh layout; every load request is handed to the held
 * activity's refreshList method.
 */
package com.tordeza.exam.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

public class ExamLoadListener implements SwipeRefreshLayout.OnLoadListener {
    final NewMyExamActivity activity;

    @Override
    public void onLoad() {
        activity.refreshList();
    }

    ExamLoadListener(NewMyExamActivity activity) {
        this.activity = activity;
    }
}
