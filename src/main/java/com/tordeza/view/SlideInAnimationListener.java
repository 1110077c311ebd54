/*
 * Sets the target visible when its slide-in starts rather than when it ends, so a view left GONE
 * by a slide-out is drawn for the whole animation.
 */
package com.tordeza.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the view as it starts sliding in.
 */
class SlideInAnimationListener implements Animation.AnimationListener {
    private final View target;

    SlideInAnimationListener(CurtainContentView view, View target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
