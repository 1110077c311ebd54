/*
 * Runnable whose only action is calling loadNextBoundary on the NewQuestionBankActivity passed to
 * its constructor.
 */
package com.tordeza.questionbank.activity;

public class HideAnswerSheetRunnable implements Runnable {
    final NewQuestionBankActivity activity;

    HideAnswerSheetRunnable(NewQuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNextBoundary();
    }
}
