/*
 * Stand-in for ViewAnimator's AnimationBuilder (animation library, not served by the registry).
 * Written from the app's callers: collects the property animations of one group of views in a
 * step; the animators are made when the step starts, so sizes are read after layout.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private static final float ZOOM_FROM = 0.45f;

    private interface AnimatorFactory {
        void addTo(List<Animator> animators, View view);
    }

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<AnimatorFactory> factories = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder alpha(float... values) {
        return property("alpha", values);
    }

    public AnimationBuilder translationX(float... values) {
        return property("translationX", values);
    }

    public AnimationBuilder translationY(float... values) {
        return property("translationY", values);
    }

    /** Grows from a small size and fades in. */
    public AnimationBuilder zoomIn() {
        property("scaleX", ZOOM_FROM, 1f);
        property("scaleY", ZOOM_FROM, 1f);
        return alpha(0f, 1f);
    }

    /** Shrinks to a small size and fades out. */
    public AnimationBuilder zoomOut() {
        property("scaleX", 1f, ZOOM_FROM);
        property("scaleY", 1f, ZOOM_FROM);
        return alpha(1f, 0f);
    }

    /** Rises from below its parent's bottom edge into place, fading in. */
    public AnimationBuilder slideBottom() {
        factories.add(new AnimatorFactory() {
            @Override
            public void addTo(List<Animator> animators, View view) {
                float distance = view.getParent() instanceof ViewGroup && ((ViewGroup) view.getParent()).getHeight() > 0
                        ? ((ViewGroup) view.getParent()).getHeight() - view.getTop()
                        : view.getResources().getDisplayMetrics().heightPixels;
                animators.add(ObjectAnimator.ofFloat(view, "translationY", distance, 0f));
            }
        });
        return alpha(0f, 1f);
    }

    /** Animates the values and hands each one, with the view, to the listener. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimationBuilder custom(final AnimationListener.Update update, final float... values) {
        factories.add(new AnimatorFactory() {
            @Override
            public void addTo(List<Animator> animators, final View view) {
                ValueAnimator animator = ValueAnimator.ofFloat(values);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        update.update(view, (Float) animation.getAnimatedValue());
                    }
                });
                animators.add(animator);
            }
        });
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.setDuration(duration);
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start startListener) {
        viewAnimator.setStartListener(startListener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        viewAnimator.setStopListener(stopListener);
        return this;
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public void start() {
        viewAnimator.start();
    }

    List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            for (AnimatorFactory factory : factories) {
                factory.addTo(animators, view);
            }
        }
        return animators;
    }

    private AnimationBuilder property(final String name, final float... values) {
        factories.add(new AnimatorFactory() {
            @Override
            public void addTo(List<Animator> animators, View view) {
                animators.add(ObjectAnimator.ofFloat(view, name, values));
            }
        });
        return this;
    }
}
