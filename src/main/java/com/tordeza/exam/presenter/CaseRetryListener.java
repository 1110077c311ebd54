package com.tordeza.exam.presenter;

import android.view.View;

public class CaseRetryListener implements View.OnClickListener{
    final ExamEntryPresenter presenter;

    @Override
    public void onClick(View v) {
        // Shows the submit loading, then submits the exam again through handInExam.
        presenter.view.showSubmitLoading();
        presenter.handInExam(presenter.examId);
    }

    CaseRetryListener(ExamEntryPresenter presenter) {
        this.presenter = presenter;
    }
}
