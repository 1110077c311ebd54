/*
 * Animator update listener that drives one bar of an InquiryLoadingView: on each frame it stores
 * the animated value in that view's scales array at a fixed index and asks the view to redraw.
 */
package com.tordeza.clinic.view;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect redirect;
    final InquiryLoadingView loadingView;
    final int index;

    LoadingBarUpdateListener(InquiryLoadingView loadingView, int index) {
        this.loadingView = loadingView;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{animator}, this, redirect, false, 1098)) {
            PatchProxy.accessDispatchVoid(new Object[]{animator}, this, redirect, false, 1098);
        } else {
            // The animator must produce Float values or this cast throws, and index must lie
            // within scales.
            this.loadingView.scales[this.index] = (Float) animator.getAnimatedValue();
            // postInvalidate works from any thread; the next draw reads the new scale.
            this.loadingView.postInvalidate();
        }
    }
}
