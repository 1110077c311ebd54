package com.tordeza.exam.presenter;

import android.view.View;

public class PaperRetryListener implements View.OnClickListener{
    final ExamEntryPresenter presenter;

    @Override
    public void onClick(View v) {
        // Same as the case retry: shows the submit loading and resubmits through handInExam.
        presenter.view.showSubmitLoading();
        presenter.handInExam(presenter.examId);
    }

    PaperRetryListener(ExamEntryPresenter presenter) {
        this.presenter = presenter;
    }
}
