/*
 * Click listener that closes the QuestionBankMultipleImageActivity it holds by calling finish;
 * that activity attaches it to its ib_back view.
 */
package com.tordeza.questionbank.activity;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    final QuestionBankMultipleImageActivity activity;

    BackClickListener(QuestionBankMultipleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
