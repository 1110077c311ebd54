/*
 * Drawer-close handler that undoes the open state: it re-enables clicks and focus on the submit
 * view and back button, hides the dark overlay, points the arrow up and sets the label to the
 * see_answer_sheet string.
 */
package com.tordeza.questionbank.activity;

import android.view.View;
import android.widget.SlidingDrawer;

import com.tordeza.base.R;

public class NewQuestionBankDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final NewQuestionBankActivity activity;

    NewQuestionBankDrawerCloseListener(NewQuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed() {
        activity.submitView.setClickable(true);
        activity.submitView.setFocusable(true);
        activity.backButton.setClickable(true);
        activity.backButton.setFocusable(true);
        activity.darkView.setVisibility(View.GONE);
        activity.arrowImage.setImageResource(R.mipmap.arrow_up_white);
        activity.backText.setText(R.string.see_answer_sheet);
    }
}
