/*
 * Opens the comment screen for the article shown in the study info activity when the comment view
 * is clicked.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.view.View;

public class StudyInfoCommentClickListener implements View.OnClickListener {
    final StudyInfoActivity activity;

    StudyInfoCommentClickListener(StudyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The article id goes under the "art_id" extra, and passing 0, 0 to
        // overridePendingTransition turns off the switch animation.
        Intent intent = new Intent(activity, StudyCommentActivity.class);
        intent.putExtra("art_id", activity.artId);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
