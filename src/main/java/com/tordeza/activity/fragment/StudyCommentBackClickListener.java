package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.R;

/**
 * The comment page's back button: goes back to the article through the screen's own article button.
 */
public class StudyCommentBackClickListener implements View.OnClickListener {
    final StudyCommentFragment fragment;

    StudyCommentBackClickListener(StudyCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.findViewById(R.id.tv_art_back).performClick();
    }
}
