/*
 * Closes the exam code screen only after its closing animation ends, so the screen stays visible
 * while the animation plays.
 */
package com.tordeza.exam.activity;

import android.view.animation.Animation;

public class FinishAnimationListener implements Animation.AnimationListener {

    final ExamCodeActivity activity;

    FinishAnimationListener(ExamCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finish();
        // Passing 0 for both animations suppresses the default activity transition, so only the
        // animation that just ended is seen.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
