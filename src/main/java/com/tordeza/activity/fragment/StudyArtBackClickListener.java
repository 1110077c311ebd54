package com.tordeza.activity.fragment;

import android.view.View;

/**
 * The article page's back button: leaves the article screen as the system back does.
 */
public class StudyArtBackClickListener implements View.OnClickListener {
    final StudyArtFragment fragment;

    StudyArtBackClickListener(StudyArtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hostActivity.onBackPressed();
    }
}
