/*
 * Both children are built in code: the content text, and below it a toggle whose clicks drive the
 * rest. setText marks the next measure to recount lines. That measure either hides the toggle for
 * a short text, or caps a collapsed content at three lines and records the collapsed height. A
 * click flips the state and runs a HeightAnimation, which resizes the view through its layout
 * params and fades the content from 0.7 alpha to full. Touches are intercepted while animating is
 * true.
 */
package com.tordeza.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;

/**
 * A text that shows its first lines and a toggle below them; the toggle expands the text to its
 * full height and collapses it again, animated. Texts that fit in the collapsed lines get no toggle.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * A text of four or more lines gets the toggle; one of three or fewer lines is shown whole.
     */
    private static final int MAX_COLLAPSED_LINES = 3;
    private static final int ANIMATION_DURATION = 300;

    /** Told when an expand or collapse has finished. */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean expanded);
    }

    final TextView contentView;
    private final TextView toggleView;
    /** The content's alpha as an animation starts. */
    final float animationStartValue = 0.7f;
    boolean collapsed = true;
    boolean animating;
    /** The view's height beyond its content (the toggle and margins). */
    int textBottomMargin;
    OnExpandStateChangeListener stateListener;
    /**
     * Set only by setText and cleared by the first measure after it, so lines are counted once for
     * each new text.
     */
    private boolean relayout;
    /**
     * Stays 0 until a collapsed measure of a text longer than three lines.
     */
    private int collapsedHeight;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        toggleView = new TextView(context);
        toggleView.setText(R.string.expand_text);
        toggleView.setOnClickListener(this);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // Set before the text changes, so the next layout pass remeasures with the new text.
        relayout = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.stateListener = listener;
    }

    static void prepareAnimation(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    public void onClick(View v) {
        if (toggleView.getVisibility() != VISIBLE) return;
        collapsed = !collapsed;
        toggleView.setText(collapsed ? R.string.expand_text : R.string.collapse_text);
        animating = true;
        // The cap is lifted before the end height is measured, so every line can show. On collapse
        // the cap stays off and the shrinking max height clips the text instead.
        if (!collapsed) contentView.setMaxLines(Integer.MAX_VALUE);
        int startHeight = getHeight();
        // Expanding keeps the space around the content and swaps its height for the full text's: a
        // view of 200 with content of 150 and full text of 400 ends at 450.
        int endHeight = collapsed ? collapsedHeight
                : getHeight() + textHeightWithMaxLines(contentView, Integer.MAX_VALUE) - contentView.getHeight();
        Animation animation = new HeightAnimation(startHeight, endHeight);
        animation.setDuration(ANIMATION_DURATION);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // While this returns true, touches never reach the content or the toggle, so a click
        // cannot restart the animation midway.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Reset first so the measure lays out every line and getLineCount gives the true count.
        toggleView.setVisibility(GONE);
        contentView.setMaxHeight(Integer.MAX_VALUE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView.getLineCount() <= MAX_COLLAPSED_LINES) return;
        // An expanded view that gets new text stays uncapped; only its toggle comes back.
        if (collapsed) contentView.setMaxLines(MAX_COLLAPSED_LINES);
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            post(new ExpandHeightRunnable(this));
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * getLineTop(count) is the bottom of the first count lines, and the compound paddings are
     * added to it. Before a layout exists, the measured height is used instead.
     */
    private static int textHeightWithMaxLines(TextView view, int lines) {
        int count = Math.min(view.getLineCount(), lines);
        return view.getLayout() == null ? view.getMeasuredHeight()
                : view.getLayout().getLineTop(count) + view.getCompoundPaddingTop() + view.getCompoundPaddingBottom();
    }

    /** Grows or shrinks the view from one height to another, the content with it. */
    private class HeightAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;

        HeightAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            this.endHeight = endHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // A straight line between the two heights: from 200 to 450 at interpolatedTime 0.4
            // gives 300.
            int height = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
            contentView.setMaxHeight(height - textBottomMargin);
            contentView.setAlpha(animationStartValue + interpolatedTime * (1.0f - animationStartValue));
            getLayoutParams().height = height;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
