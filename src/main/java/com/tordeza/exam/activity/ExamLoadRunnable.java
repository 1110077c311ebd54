/*
 * Deferred task that asks the detail screen's presenter to query patient data for its exam id.
 */
package com.tordeza.exam.activity;

public class ExamLoadRunnable implements Runnable {

    final CaseExamDetailActivity activity;

    ExamLoadRunnable(CaseExamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.queryPatient(activity.examId);
    }

}
