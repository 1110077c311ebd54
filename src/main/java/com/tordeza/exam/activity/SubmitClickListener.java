/*
 * Submit-button handler for the exam detail screen. It checks unfinished cases first, then pending
 * papers, and shows the matching warning dialog. It submits only when both counts are zero.
 */
package com.tordeza.exam.activity;

import android.view.View;

public class SubmitClickListener implements View.OnClickListener {

    final CaseExamDetailActivity activity;

    SubmitClickListener(CaseExamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.presenter.unfinishedCount != 0) {
            activity.presenter.showCaseNotFinishedDialog();
        } else if (activity.presenter.pendingCount != 0) {
            activity.presenter.showPaperNotFinishedDialog();
        } else {
            activity.submit();
        }
    }

}
