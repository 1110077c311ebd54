package com.tordeza.exam.presenter;

import android.view.View;

public class CaseRetryListener implements View.OnClickListener{
    final ExamEntryPresenter presenter;

    @Override
    public void onClick(View v) {
        // Hides the waiting state, then submits the exam again through queryCases.
        presenter.view.hideWaiting();
        presenter.queryCases(presenter.examId);
    }

    CaseRetryListener(ExamEntryPresenter presenter) {
        this.presenter = presenter;
    }
}
