/*
 * Pull-to-refresh handler for the exam detail screen that reloads patient data. It uses the shared
 * requesting flag, so a pull during a running request starts nothing.
 */
package com.tordeza.exam.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CaseExamDetailActivity activity;

    RefreshListener(CaseExamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.requesting) {
            activity.requesting = true;
            activity.showLoading();
            activity.presenter.queryPatient(activity.examId);
        }
    }

}
