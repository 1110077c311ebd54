/*
 * Sets the target GONE only when its slide-out ends, so it is drawn for the whole animation and
 * then stops taking space and touches.
 */
package com.tordeza.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once it has slid out.
 */
class SlideOutAnimationListener implements Animation.AnimationListener {
    private final View target;

    SlideOutAnimationListener(CurtainContentView view, View target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
