package com.tordeza.exam.presenter;

import android.view.View;

public class PaperRetryListener implements View.OnClickListener{
    final ExamEntryPresenter presenter;

    @Override
    public void onClick(View v) {
        // Same as the case retry: hides the waiting state and resubmits through queryCases.
        presenter.view.hideWaiting();
        presenter.queryCases(presenter.examId);
    }

    PaperRetryListener(ExamEntryPresenter presenter) {
        this.presenter = presenter;
    }
}
