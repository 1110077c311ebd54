/*
 * Click handler that asks the activity's presenter to cancel the activity's exam, then puts the
 * activity into its loading state.
 */
package com.tordeza.exam.activity;

import android.view.View;

public class ExamClickListener implements View.OnClickListener {
    final NewMyExamActivity activity;

    @Override
    public void onClick(View v) {
        activity.presenter.cancelExam(activity.examId);
        activity.showLoading();
    }

    ExamClickListener(NewMyExamActivity activity) {
        this.activity = activity;
    }
}
