/*
 * Drawer-open handler for NewQuestionBankActivity: it blocks clicks and focus on the submit view
 * and back button, shows the dark overlay, points the arrow down and sets the label to the back
 * string, then runs a new AnswerSheetLoader through the activity's submitLoader.
 */
package com.tordeza.questionbank.activity;

import android.view.View;
import android.widget.SlidingDrawer;

import com.tordeza.base.R;
import com.tordeza.questionbank.loader.AnswerSheetLoader;

public class NewQuestionBankDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final NewQuestionBankActivity activity;

    NewQuestionBankDrawerOpenListener(NewQuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened() {
        activity.submitView.setClickable(false);
        activity.submitView.setFocusable(false);
        activity.backButton.setClickable(false);
        activity.backButton.setFocusable(false);
        activity.darkView.setVisibility(View.VISIBLE);
        activity.arrowImage.setImageResource(R.mipmap.arrow_down_white);
        activity.backText.setText(R.string.back);
        // Each opening hands a fresh loader, built on the application context, to submitLoader.
        activity.submitLoader.execute(new AnswerSheetLoader(activity.getApplicationContext()));
    }
}
