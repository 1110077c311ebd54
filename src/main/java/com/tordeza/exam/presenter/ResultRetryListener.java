/*
 * Wait-dialog button handler that calls onWaitTimeout directly, closing the dialogs if submitted
 * or showing submit loading otherwise.
 */
package com.tordeza.exam.presenter;

import android.view.View;

public class ResultRetryListener implements View.OnClickListener{
    final ExamEntryPresenter presenter;

    @Override
    public void onClick(View v) {
        presenter.onWaitTimeout();
    }

    ResultRetryListener(ExamEntryPresenter presenter) {
        this.presenter = presenter;
    }
}
