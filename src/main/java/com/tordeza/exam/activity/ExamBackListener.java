/*
 * Back-click handler for the exam detail screen that either reopens the exam list with the current
 * exam id or returns RESULT_OK, and then finishes the screen.
 */
package com.tordeza.exam.activity;

import android.app.Activity;
import android.view.View;

public class ExamBackListener implements View.OnClickListener {

    final CaseExamDetailActivity activity;

    ExamBackListener(CaseExamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.from == 2) {
            NewMyExamActivity.startWithExamId(activity, activity.examId);
        } else {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

}
