/*
 * Handles a click on the study info action view by asking the activity it was built with to show
 * its share dialog.
 */
package com.tordeza.activity;

import android.view.View;

public class StudyInfoActionClickListener implements View.OnClickListener {
    final StudyInfoActivity activity;

    StudyInfoActionClickListener(StudyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showShareDialog();
    }
}
