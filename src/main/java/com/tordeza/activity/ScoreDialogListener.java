/*
 * Confirming the score dialog closes it, shows the activity's loading state and asks the
 * activity's request helper to buy the answer.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.view.ScoreDialog;

/**
 * Confirm of the estimate page's score dialog: buys the answer.
 */
class ScoreDialogListener implements View.OnClickListener {
    private final EstimateInfoActivity activity;
    private final ScoreDialog dialog;

    ScoreDialogListener(EstimateInfoActivity activity, ScoreDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showLoading();
        // userId and learningPatientId are read from the activity at tap time, not when the
        // listener is built.
        activity.requestHelper.buyAnswer(activity.userId, activity.learningPatientId);
    }
}
