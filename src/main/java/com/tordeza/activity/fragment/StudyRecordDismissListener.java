/*
 * Dismisses the StudyRecordRuleDialogFragment it holds when its view is clicked, closing the rule
 * dialog.
 */
package com.tordeza.activity.fragment;

import android.view.View;

/**
 * The rule dialog's close button.
 */
public class StudyRecordDismissListener implements View.OnClickListener {
    final StudyRecordRuleDialogFragment fragment;

    StudyRecordDismissListener(StudyRecordRuleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
