/*
 * Passes the refresh layout's load-more event to the study plan activity by calling its loadPage
 * method, and keeps no state of its own.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

public class StudyPlanLoadListener implements SwipeRefreshLayout.OnLoadListener {
    final StudyPlanActivity activity;

    StudyPlanLoadListener(StudyPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.loadPage();
    }
}
