/*
 * Runnable whose only action is calling loadPrevious on the NewQuestionBankActivity passed to its
 * constructor.
 */
package com.tordeza.questionbank.activity;

public class AnswerSheetRefreshRunnable implements Runnable {
    final NewQuestionBankActivity activity;

    AnswerSheetRefreshRunnable(NewQuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPrevious();
    }
}
